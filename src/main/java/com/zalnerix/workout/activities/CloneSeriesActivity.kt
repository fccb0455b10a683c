/*
 * Shows the clone-series content in the shared scaffold. The content object is constructed with
 * this and then invoked.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import ui.base.FontScaleActivity

class CloneSeriesActivity : FontScaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                CloneSeriesComposable(activity = this)()
            }
        }
    }
}
