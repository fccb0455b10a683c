/*
 * Hosts the booking flow in Compose, handing it a new nav controller, this activity's launch
 * arguments and a callback that finishes the activity.
 */
package com.zalnerix.externalactivities.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.booking.ui2.BookingScreen
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import nav.externalactivities.NavExternalActivitiesArgs
import ui.base.FontScaleActivity

class NavExternalActivities : FontScaleActivity() {

    /**
     * Parsed lazily from the launching intent's extras, first read when the composition runs.
     */
    private val viewModel: NavExternalActivitiesArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                BookingScreen(rememberNavController(), viewModel, {
                    finish()
                })
            }

        }
    }
}
