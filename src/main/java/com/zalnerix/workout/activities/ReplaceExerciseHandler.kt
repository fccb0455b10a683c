/*
 * Opens the add-or-replace exercise activity to replace an exercise. It remembers the exercise on
 * the booking activity and passes the exercise's workout type when there is one.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ReplaceExerciseHandler(private val activity: BookingWorkoutActivity) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem?) {
        // The selection is overwritten on each call, so a null argument clears any earlier one.
        // With no type extra, the intent carries no extras and the bank screen gets a null sport
        // type.
        activity.selectedExercise = exercise
        val intent = Intent(
            activity,
            AddOrReplaceWorkoutExercisesActivity::class.java
        )
        activity.selectedExercise?.typeWorkout?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it
            )
        }
        activity.exerciseAddLauncher.launch(intent)
    }
}
