package app.workout.coroutines

class ResetFavoriteStatusContinuation(
    private val viewModel: PreviewSelfAssignedWorkoutViewModel
) {
    suspend operator fun invoke() {
        // Keeps the current workout data but clears the favourite error; other fields take their
        // defaults.
        viewModel._uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
            data = viewModel.workoutData,
            favoriteIsError = false
        )
    }
}
