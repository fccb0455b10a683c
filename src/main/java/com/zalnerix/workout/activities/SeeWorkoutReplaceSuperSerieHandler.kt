/*
 * Starts the add-or-replace exercise screen for an exercise inside a super-serie on the
 * see-workout screen.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SeeWorkoutReplaceSuperSerieHandler(
    private val activity: SeeWorkoutActivity,
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {

    override fun invoke(superSerie: WorkoutSuperSerieItem, exerciseToReplace: WorkoutExerciseItem?) {
        with(activity) {
            // Both the super-serie and the exercise are stored before the launch, so the result
            // handler can find the group to change. When the exercise is null, the super-serie is
            // still set and only the exercise is cleared.
            this.superSerie = superSerie
            exercise = exerciseToReplace
            val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
            // Without an exercise to replace, no type extra is sent.
            exercise?.let { intent.putExtra("REPLACE_EXERCISE_WITH_TYPE", it.typeWorkout) }
            exerciseLauncher.launch(intent)
        }
    }
}
