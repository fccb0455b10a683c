/*
 * Shows the exercise-selection screen for cloning loads. The chosen exercise and the list come in
 * through the constructor, so the caller has to read them before building this object. The
 * screen's outcome becomes the activity's result, and then the activity finishes.
 */
package com.zalnerix.workout.activities

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.showExerciseSelection
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class CloneLoadExercisesComposable(
    private val exercise: WorkoutExerciseItem,
    private val exercises: List<WorkoutExerciseItem>,
    private val activity: CloneLoadExercisesActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val navController = rememberNavController()

        // A clone result is returned with RESULT_OK under EXERCISE_RESULT, and a back press
        // returns RESULT_CANCELED with no data. Both paths finish the activity, so exactly one
        // result is set per exit.
        showExerciseSelection(
            navController = navController,
            exerciseSelected = exercise,
            exerciseList = exercises,
            onResultCloneLoad = { result ->
                val returnIntent = Intent()
                returnIntent.putExtra("EXERCISE_RESULT", result)
                activity.setResult(RESULT_OK, returnIntent)
                activity.finish()
            },
            onBackPressed = {
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }
        )
    }
}
