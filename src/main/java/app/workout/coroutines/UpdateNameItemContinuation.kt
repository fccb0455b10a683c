/*
 * Renames the item at position through workoutManager off the main thread, stores the returned
 * list, then reprocesses the workout.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.updateNameItemContinuation(name: String, position: Int) {
    val newItems = withContext(Dispatchers.IO) {
        workoutManager.updateNameItem(
            position, workoutItems, name
        )
    }
    workoutItems = newItems
    processWorkout(false, false)
}
