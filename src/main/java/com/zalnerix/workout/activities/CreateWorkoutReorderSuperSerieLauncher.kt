/*
 * Starts ReorderableSuperSerieActivity for one super-serie through the activity's
 * reorderSuperSerieLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Sends the super-serie under "SUPER_SERIE_ORDERED". The reordered result arrives wherever
 * reorderSuperSerieLauncher was registered.
 */
class CreateWorkoutReorderSuperSerieLauncher(private val activity: CreateWorkoutActivity) :
    (WorkoutSuperSerieItem) -> Unit {
    override fun invoke(superSerie: WorkoutSuperSerieItem) {
        val reorderSuperSerieIntent =
            Intent(activity, ReorderableSuperSerieActivity::class.java)
        // The super-serie goes in as an intent extra, so its type must be one that Intent.putExtra
        // accepts, and the key must match what the reorder screen reads.
        reorderSuperSerieIntent.putExtra(
            "SUPER_SERIE_ORDERED",
            superSerie
        )
        activity.reorderSuperSerieLauncher.launch(reorderSuperSerieIntent)
    }
}
