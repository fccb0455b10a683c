/*
 * Shows a screen for filtering workouts by tag. An optional filter configuration from the
 * launching intent is copied into the view model before the Compose content is set, and tags are
 * then loaded with a localized label for the "all" option.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import ui.base.FontScaleActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import extras.getExtra as getParcelableExtraCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.workout.coroutines.FilterByViewModel

class FilterByWorkoutsActivity : FontScaleActivity() {
    companion object {
        const val NO_VALUE = 0
    }

    val viewModel by viewModel<FilterByViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtraCompat(
            key = "FILTER_CONFIG",
            clazz = FilterConfigData::class.java
        )?.let {
            viewModel.filterConfig = it
            // Records whether the incoming configuration already had selected filters; when the
            // extra is absent, neither field is touched.
            viewModel.initWithFilter.set(it.filterSelected.isNotEmpty())
        }

        setContent {
            ScreenScaffold {
                FilterWorkoutsContent(
                    activity = this
                )()
            }
        }

        val allText = getString(R.string.txt_all_tags)
        viewModel.loadTags(allText)
    }
}
