package app.workout.coroutines

class SeeWorkoutCloseNotificationAction(
    private val viewModel: SeeWorkoutViewModel
) {

    /**
     * Resets integration state with the same fixed values used by CloseNotificationDialogAction.
     */
    operator fun invoke() {
        with(viewModel) {
            integrationState.value = SeeWorkoutViewModel.IntegrationState(
                13311, null, null, false, false, false, false, false, false, false, false, true,
                false, false
            )
        }
    }
}
