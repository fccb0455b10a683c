/*
 * Saves the reordered workout and returns the workout data to the caller with RESULT_OK, then
 * finishes the activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.ReorderWorkoutCoroutine
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import kotlinx.coroutines.launch

internal class ReorderableWorkoutSaveAction(
    private val activity: ReorderableWorkoutActivity,
) : () -> Unit {

    override fun invoke() {
        val returnIntent = Intent()
        with(activity) {
            // The launch returns at once, so the extra below is read from workoutUiData as it
            // stands at that moment, without waiting for ReorderWorkoutCoroutine to finish.
            viewModel.viewModelScope.launch {
                ReorderWorkoutCoroutine(viewModel, adapter.sourceItems)()
            }
            returnIntent.putExtra("WORKOUT_SCREEN", viewModel.workoutUiData.toWorkoutData())
        }
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
