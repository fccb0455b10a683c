/*
 * Activity that shows one workout's details inside the shared screen scaffold. It uses the workout
 * id from its view model and finishes when the screen closes.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import app.workout.navigation.showSeeWorkout
import workout.results.WorkoutResultViewModel

class WorkoutDetailsInCalendarActivity : FontScaleActivity() {

    val viewModel: WorkoutResultViewModel by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenScaffold {

                val navController = rememberNavController()

                // The view screen gets its own nav controller, remembered across recompositions.
                showSeeWorkout(
                    navController = navController,
                    workoutId = viewModel.workoutId,
                    closeActivity = {
                        finish()
                    }
                )
            }
        }
    }
}
