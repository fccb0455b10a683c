package app.workout.coroutines

/**
 * Continuation holder for [PreviewSelfAssignedWorkoutViewModel.loadWorkoutData].
 */
class WorkoutTemplateInfoContinuation(
    private val viewModel: PreviewSelfAssignedWorkoutViewModel
) {
    /**
     * Executes the logic within a suspend context.
     */
    suspend fun execute() {
        // Delegates straight to the view model; suspends until that call finishes.
        viewModel.loadWorkoutData()
    }
}
