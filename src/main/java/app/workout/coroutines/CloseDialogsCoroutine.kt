/*
 * Resets only the integration state to its defaults and leaves the booking workout state
 * unchanged.
 */
package app.workout.coroutines

class CloseDialogsCoroutine(private val viewModel: BookingWorkoutViewModel) {

    operator fun invoke() {
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState()
    }

}
