/*
 * Marks the booking workout as loading, replaces its items with the details converted from the
 * given workout, then saves the UI.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

class BookingReorderWorkoutCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val workoutDto: WorkoutDataDto
) {
    suspend operator fun invoke() {
        // Loading is set before the conversion and the save, and this method never clears it.
        viewModel.bookingWorkoutState.value =
            BookingWorkoutViewModel.BookingWorkoutState(loading = true)
        viewModel.workoutItems = workoutDto.toWorkoutUiData().details
        viewModel.saveBookingWorkoutUi()
    }
}
