/*
 * Saves the new order of a super-serie's exercises and returns the super-serie to the caller with
 * RESULT_OK, then finishes the activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class ReorderableSuperSerieSaveAction(
    private val activity: ReorderableSuperSerieActivity,
) : () -> Unit {

    override fun invoke() {
        val returnIntent = Intent()
        with(activity) {
            // The cast throws ClassCastException if the adapter's items are not an ArrayList.
            with(adapter.sourceItems as ArrayList<WorkoutExerciseItem>) {
                activity.viewModel.superSerie.let {
                    // This assigns the list to the view model's own superSerie object instead of
                    // to a copy, and then puts that object into the intent.
                    it.exercises = this
                    returnIntent.putExtra("SUPER_SERIE_ORDERED", it)
                }
            }
        }
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
