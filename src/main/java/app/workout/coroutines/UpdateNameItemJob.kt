/*
 * Renames the item at itemPosition on the IO dispatcher, then stores the returned list and
 * reprocesses the workout.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.updateNameItemJob(
    updateName: String,
    itemPosition: Int
) {
    val newItemList = withContext(Dispatchers.IO) {
        workoutManager.updateNameItem(
            position = itemPosition,
            items = workoutItems,
            name = updateName
        )
    }
    workoutItems = newItemList
    processWorkout(false, false)
}
