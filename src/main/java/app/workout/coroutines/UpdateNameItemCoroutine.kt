/*
 * Renames the workout item at a position on the IO dispatcher, then stores and saves the updated
 * list.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookingWorkoutViewModel.updateNameItemCoroutine(name: String, position: Int) {
    val listUpdated = withContext(Dispatchers.IO) {
        workoutManager.updateNameItem(position, workoutItems, name)
    }
    // The list is assigned before saveBookingWorkoutUi runs, so the save sees the new name.
    workoutItems = listUpdated
    saveBookingWorkoutUi()
}
