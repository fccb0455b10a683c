package app.workout.coroutines

class SeeWorkoutCloseNotificationAction(
    private val viewModel: SeeWorkoutViewModel
) {

    /**
     * Resets integration state to its defaults, which closes the notification dialog.
     */
    operator fun invoke() {
        with(viewModel) {
            integrationState.value = WorkoutIntegrationEventState()
        }
    }
}
