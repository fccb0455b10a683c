package app.workout.coroutines

/**
 * Continuation holder for [SeeWorkoutViewModel.closeDialogs].
 */
class CloseDialogsContinuation(
    private val viewModel: SeeWorkoutViewModel
) {
    /**
     * Executes the logic within a suspend context.
     */
    fun execute() {
        // A fresh default state replaces the current one, closing every dialog it tracked.
        viewModel.integrationState.value = WorkoutIntegrationEventState()
    }
}
