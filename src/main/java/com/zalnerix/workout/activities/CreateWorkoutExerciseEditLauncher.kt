/*
 * Opens DetailExerciseEditableActivity in create mode through the activity's exerciseEditLauncher,
 * passing the exercise and a true create flag as extras.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CreateWorkoutExerciseEditLauncher(private val activity: CreateWorkoutActivity) :
    (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        val detailExerciseIntent =
            Intent(activity, DetailExerciseEditableActivity::class.java)
        detailExerciseIntent.putExtra(
            "EXERCISE_SELECTED_KEY",
            exercise
        )
        detailExerciseIntent.putExtra(
            "IS_CREATE_ACTION_KEY",
            true
        )
        // The super-serie may be null and is stored on the activity before launch, because only
        // the exercise goes into the intent.
        activity.selectedSuperSerie = superSerie
        activity.exerciseEditLauncher.launch(detailExerciseIntent)
    }
}
