/*
 * Builds a block named blockName from the view model's current workout items on
 * Dispatchers.Default, stores the returned list back on the view model, then saves the booking UI.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingWorkoutCreateBlockCoroutine(
    val viewModel: BookingWorkoutViewModel,
    val blockName: String,
) {
    suspend fun invokeSuspend() {
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            val currentItems = viewModel.workoutItems
            viewModel.workoutManager.createBlock(blockName, currentItems)
        }
        viewModel.saveBookingWorkoutUi()
    }
}
