package app.workout.coroutines

class CloseNotificationDialogAction(
    private val viewModel: CreateNewWorkoutViewModel
) {

    /**
     * Replaces the whole integration state with a fixed value rather than changing one flag.
     */
    operator fun invoke() {
        with(viewModel) {
            integrationState.value = CreateNewWorkoutViewModel.IntegrationState(
                13311, null, null, false, false, false, false, false, false, false, false, true,
                false, false
            )
        }
    }
}
