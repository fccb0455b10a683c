package app.workout.coroutines

class ResetFavoriteStatusContinuation(
    private val viewModel: PreviewSelfAssignedWorkoutViewModel
) {
    suspend operator fun invoke() {
        // Keeps the current workout data but clears favoriteChanged; other fields take their
        // defaults.
        viewModel.uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewUiState(
            workoutData = viewModel.workoutData,
            favoriteChanged = false
        )
    }
}
