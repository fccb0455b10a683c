/*
 * Opens the series editor for the series passed in through the launching intent, and turns the
 * editor's close into the activity's result. Only a non-null result that differs from the series
 * originally passed in is returned, with RESULT_OK under EXERCISE_SELECTED_KEY. A null result or
 * an unchanged one returns RESULT_CANCELED.
 */
package com.zalnerix.workout.activities

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.showSerieEdit
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class CloneSeriesComposable(
    private val activity: CloneSeriesActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // checkNotNull throws IllegalStateException when the extras are absent or the key is
        // missing, so the launching intent has to carry the series.
        val exerciseSelected =
            checkNotNull(
                activity.intent.extras?.getParcelable<WorkoutSeries>("EXERCISE_SELECTED_KEY")
            )
        // A missing list falls back to an empty list instead of failing.
        val exercisesList =
            activity.intent.extras?.getParcelableArrayList<WorkoutSeries>("EXERCISE_LIST_KEY")
                ?.toList() ?: listOf()
        val navController = rememberNavController()

        showSerieEdit(
            serieToEdit = exerciseSelected,
            serieList = exercisesList,
            navController = navController,
            closeActivity = { result ->
                result?.let {
                    // The original series is read again from the intent as the baseline, which
                    // tells an edited result apart from an untouched one.
                    val modifiedExercise =
                        checkNotNull(activity.intent.extras?.getParcelable<Parcelable>(
                            "EXERCISE_SELECTED_KEY"))
                    // The comparison uses equals, so a result equal to the original counts as no
                    // change and cancels.
                    if (result != modifiedExercise) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("EXERCISE_SELECTED_KEY", result)
                        activity.setResult(RESULT_OK, returnIntent)
                        activity.finish()
                    } else {
                        activity.setResult(RESULT_CANCELED)
                        activity.finish()
                    }
                } ?: run {
                    // A null from the editor is handled like a cancel.
                    activity.setResult(RESULT_CANCELED)
                    activity.finish()
                }
            }
        )
    }
}
