/*
 * Opens the add-or-replace exercise activity for a super serie. Before launching, it records both
 * the super serie and the optional exercise on the booking activity, and it passes the exercise's
 * workout type when there is one.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieSelectedHandler(private val activity: BookingWorkoutActivity) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {
    override fun invoke(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem?) {
        activity.selectedSuperSerie = superSerie
        // A null exercise clears any earlier selection and leaves out the type extra.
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
