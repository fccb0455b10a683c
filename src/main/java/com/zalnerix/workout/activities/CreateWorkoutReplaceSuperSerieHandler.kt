/*
 * Starts the add-or-replace exercise screen for an exercise inside a super-serie on the
 * create-workout screen.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class CreateWorkoutReplaceSuperSerieHandler(
    private val activity: CreateWorkoutActivity,
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {

    override fun invoke(superSerie: WorkoutSuperSerieItem, exerciseToReplace: WorkoutExerciseItem?) {
        with(activity) {
            // Both the super-serie and the exercise are stored before the launch, so the result
            // handler can tell which group to change. When the exercise is null, selectedExercise
            // is cleared, while the super-serie is still set.
            selectedSuperSerie = superSerie
            selectedExercise = exerciseToReplace
            val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
            // With no exercise to replace, no type extra is sent, and the screen starts without
            // one.
            selectedExercise?.let { intent.putExtra("REPLACE_EXERCISE_WITH_TYPE", it.typeWorkout) }
            exerciseAddLauncher.launch(intent)
        }
    }
}
