/*
 * Resets the booking screen to a non-error state that keeps the current basic data and workout
 * items, then resets the integration state to its defaults.
 */
package app.workout.coroutines

class CloseDialogCoroutine(private val viewModel: BookingWorkoutViewModel) {

    operator fun invoke() {
        viewModel.bookingWorkoutState.value =
            BookingWorkoutViewModel.BookingWorkoutState(
                responseError = false,
                basicDataWorkout = viewModel.basicDataWorkout,
                workoutItems = viewModel.workoutItems
            )
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState()
    }

}
