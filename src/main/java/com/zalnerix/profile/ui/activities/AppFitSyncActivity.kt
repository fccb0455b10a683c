/*
 * Opens the fit sync flow by setting Compose content wrapped in the shared scaffold after base
 * setup, and leaves the layout and the returned result to the content function.
 */
package com.zalnerix.profile.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import ui.base.FontScaleAppCompatActivity

class AppFitSyncActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                AppFitSyncContent(this)
            }
        }
    }
}
