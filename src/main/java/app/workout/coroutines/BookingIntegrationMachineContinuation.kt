/*
 * Chooses which workoutManager update applies an edited exercise to workoutItems, based on the
 * kind of item that holds it, and returns the resulting list.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal fun BookingWorkoutViewModel.bookingIntegrationMachineContinuation(
    item: WorkoutItem?,
    exerciseItem: WorkoutExerciseItem
): List<WorkoutItem> {
    return when (item) {
        is WorkoutSuperSerieItem -> {
            // first throws NoSuchElementException if the superseries has no exercise with the same
            // idExercise and an N0T_INTEGRATION platform, so callers must pass an exercise that
            // matches.
            val exerciseToUpdate = item.exercises.first {
                it.idExercise == exerciseItem.idExercise && it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
            }
            workoutManager.updateSuperSerieExercise(
                workoutSuperSerieItem = item,
                superSerieExerciseItem = exerciseToUpdate,
                workoutItemToUpdate = exerciseItem,
                items = workoutItems
            )
        }

        is WorkoutExerciseItem -> {
            workoutManager.updateExerciseItem(
                exerciseItem = item,
                workoutItemToUpdate = exerciseItem,
                items = workoutItems
            )
        }

        else -> {
            // A null item or any other WorkoutItem subtype ends here, and the list is updated from
            // the edited exercise alone.
            workoutManager.updateWorkoutItem(
                workoutItem = exerciseItem,
                workouts = workoutItems
            )
        }
    }
}
