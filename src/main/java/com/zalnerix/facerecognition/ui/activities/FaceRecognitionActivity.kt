/*
 * Shows the face recognition nav host inside the shared scaffold, wiring its back callback to the
 * activity's own back handling.
 */
package com.zalnerix.facerecognition.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import nav.facerecognition.FaceRecognitionHost.showFaceRecognitionNavHost
import ui.base.FontScaleActivity

class FaceRecognitionActivity : FontScaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                showFaceRecognitionNavHost(
                    rememberNavController(),
                    {
                        // Leaving the flow goes through the activity's standard back handling
                        // rather than a direct finish().
                        onBackPressed()
                    }
                )
            }
        }
    }
}
