/*
 * Loads a workout from the repository on the IO dispatcher. On success it fills the view model's
 * basic data and items and publishes state; on failure it flags a response error.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetWorkout(
    private val viewModel: BookingWorkoutViewModel
) {
    suspend fun run() {
        when(val result = withContext(Dispatchers.IO) {
            // A null id is sent to the repository as "0", while the stored BasicDataWorkout gets
            // an empty string instead.
            viewModel.workoutRepository.getWorkout(viewModel.accessToWorkout.idWorkout ?: "0")
        }) {
            is Result.Success -> {
                with(result.data) {
                    viewModel.basicDataWorkout = BasicDataWorkout(
                        name, viewModel.accessToWorkout.idWorkout.orEmpty(), description, urlImage, isFavorite
                    )
                    viewModel.workoutItems = details
                    viewModel.publishState()
                }
            }
            is Result.Failure -> {
                viewModel.bookingWorkoutState.value = BookingWorkoutViewModel.BookingWorkoutState(responseError = true)
            }
        }
    }
}
