/*
 * Starts the add-or-replace exercise screen from the see-workout screen.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class SeeWorkoutReplaceExerciseHandler(
    private val activity: SeeWorkoutActivity,
) : (WorkoutExerciseItem?) -> Unit {

    override fun invoke(exerciseToReplace: WorkoutExerciseItem?) {
        with(activity) {
            // The activity's exercise is overwritten, and a null clears it, before the launch, so
            // the result handler sees the current target.
            exercise = exerciseToReplace
            val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
            // The type extra is only sent when replacing, so a null exercise opens the screen in
            // add mode.
            exercise?.let { intent.putExtra("REPLACE_EXERCISE_WITH_TYPE", it.typeWorkout) }
            exerciseLauncher.launch(intent)
        }
    }
}
