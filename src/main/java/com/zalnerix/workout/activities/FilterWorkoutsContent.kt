/*
 * Composable content for the workout filter screen. It returns the chosen filters as an OK result
 * and cancels when the user goes back; either way the activity finishes.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import app.viewmodels.FilterScreen

/**
 *
 * composables:
 * FilterScreen
 */
class FilterWorkoutsContent(private val activity: FilterByWorkoutsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FilterScreen(
            viewModel = activity.viewModel,
            back = {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            },
            onFilterSelected = { filtersSelected ->
                val intent = Intent().apply {
                    // The result carries the selection under this key.
                    putExtra("FILTER_SELECTED", filtersSelected)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        )
    }
}
