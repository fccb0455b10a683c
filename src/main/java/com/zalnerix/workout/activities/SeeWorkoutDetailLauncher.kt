/*
 * Opens the editable exercise-detail screen from the see-workout screen, with the exercise in the
 * intent.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SeeWorkoutDetailLauncher(
    private val activity: SeeWorkoutActivity,
) : (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit {

    override fun invoke(exercise: WorkoutExerciseItem, superSerieSelected: WorkoutSuperSerieItem?) {
        val myIntent = Intent(activity, DetailExerciseEditableActivity::class.java)
        myIntent.putExtra("EXERCISE_SELECTED_KEY", exercise)
        // The super-serie, which may be null for a standalone exercise, is kept on the activity
        // before the launch, so it is set when exerciseEditLauncher delivers its result.
        activity.superSerie = superSerieSelected
        activity.exerciseEditLauncher.launch(myIntent)
    }
}
