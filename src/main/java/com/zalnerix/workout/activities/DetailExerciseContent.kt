/*
 * Composable content for the editable exercise detail screen. It opens series cloning in another
 * activity. On close, it compares the series the screen returns with the one the activity was
 * launched with, returning OK with the new one only when they differ and cancelling otherwise.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.workout.navigation.CloneSerieScreen

//set selected exercise as result
class DetailExerciseContent(private val activity: DetailExerciseEditableActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A missing key or missing extras both give false.
        val showActionsBar = activity.intent.extras?.getBoolean("IS_CREATE_ACTION_KEY", false) ?: false

        CloneSerieScreen(
            navController = rememberNavController(),
            isBackEnabled = showActionsBar,
            detailExerciseEditableViewModel = activity.viewModel,
            onClickNavToCloneSerie = { serieToEdit ->
                val intent = Intent(
                    activity,
                    CloneSeriesActivity::class.java
                ).apply {
                    // The clone screen receives the series being edited and the full series list
                    // of the view model's exercise. Its result comes back through the activity's
                    // clone launcher.
                    putExtra("EXERCISE_SELECTED_KEY", serieToEdit)
                    putExtra(
                        "EXERCISE_LIST_KEY",
                        activity.viewModel.exercise.series
                    )
                }
                activity.cloneSeriesLauncher.launch(intent)
            },
            closeActivity = { serie ->
                serie?.let { whenSeveralSeries ->
                    val serieSelectedBefore =
                        activity.intent.extras?.getParcelable<WorkoutExerciseItem>(
                            "EXERCISE_SELECTED_KEY"
                        )!!

                    // The comparison uses equals, so a series equal to the launch one yields a
                    // cancel. The caller gets OK only when a different series was picked.
                    if (whenSeveralSeries != serieSelectedBefore) {
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("EXERCISE_SELECTED_KEY", whenSeveralSeries)
                            }
                        )
                        activity.finish()
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                } ?: run {
                    // A null series from the screen also cancels.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        )

    }

}
