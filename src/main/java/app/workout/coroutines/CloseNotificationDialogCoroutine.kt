/*
 * Resets the booking view model's integrationState to a fresh, default-constructed
 * WorkoutIntegrationState.
 */
package app.workout.coroutines

class CloseNotificationDialogCoroutine(private val viewModel: BookingWorkoutViewModel) {
    operator fun invoke() {
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState()
    }
}
