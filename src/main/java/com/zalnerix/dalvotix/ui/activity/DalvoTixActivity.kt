/*
 * Shows the DalvoTix navigation graph inside the shared screen scaffold and closes the activity
 * when the graph reports a back click, so back leaves the whole flow.
 */
package com.zalnerix.dalvotix.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import dalvotix.ui.DalvoTixNavHost
import ui.base.FontScaleActivity

class DalvoTixActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // rememberNavController keeps one controller across recompositions of this
                // content, so the back stack is not reset while the screen stays composed.
                DalvoTixNavHost(
                    navController = rememberNavController(),
                    onClickBack = {
                        finish()
                    }
                )
            }
        }
    }

}
