/*
 * Starts SaveWorkoutSessionActivity for the given workout id, sent under the "workoutId" extra,
 * through the activity's saveSessionLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent

class CreateWorkoutSessionLauncher(private val activity: CreateWorkoutActivity) :
    (String) -> Unit {
    override fun invoke(workoutId: String) {
        val saveSessionIntent = Intent(activity, SaveWorkoutSessionActivity::class.java)
        saveSessionIntent.putExtra(
            "workoutId",
            workoutId
        )
        activity.saveSessionLauncher.launch(saveSessionIntent)
    }
}
