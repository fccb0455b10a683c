/*
 * Has the workout manager undo the super series at index on the IO dispatcher. It then stores the
 * returned list as the view model's items and saves the booking UI.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UndoSuperSerieCoroutine(private val viewModel: BookingWorkoutViewModel, private val index: Int) {

    suspend operator fun invoke() {
        val list = withContext(Dispatchers.IO) {
            viewModel.workoutManager.undoSuperSerie(index, viewModel.workoutItems)
        }
        viewModel.workoutItems = list
        viewModel.saveBookingWorkoutUi()
    }

}
