package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

/**
 * Opens the reorder screen with the DTO under "WORKOUT_SCREEN", the same key the see-workout
 * screen uses; its answer reaches reorderWorkoutLauncher's callback (CallbackDispatcher 8, the reordered workout).
 */
class CreateWorkoutReorderWorkoutLauncher(private val activity: CreateWorkoutActivity) :
    (WorkoutDataDto) -> Unit {
    override fun invoke(workoutDto: WorkoutDataDto) {
        val reorderWorkoutIntent =
            Intent(activity, ReorderableWorkoutActivity::class.java)
        reorderWorkoutIntent.putExtra(
            "WORKOUT_SCREEN",
            workoutDto
        )
        activity.reorderWorkoutLauncher.launch(reorderWorkoutIntent)
    }
}
