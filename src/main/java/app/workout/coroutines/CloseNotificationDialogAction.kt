package app.workout.coroutines

class CloseNotificationDialogAction(
    private val viewModel: CreateNewWorkoutViewModel
) {

    /**
     * Resets the integration state to its defaults, which closes the notification dialog.
     */
    operator fun invoke() {
        with(viewModel) {
            integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent()
        }
    }
}
