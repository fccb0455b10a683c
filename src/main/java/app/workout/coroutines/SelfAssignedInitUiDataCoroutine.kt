package app.workout.coroutines

import kotlinx.coroutines.CoroutineScope

class SelfAssignedInitUiDataCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: SelfAssignedWorkoutsViewModel
){
    suspend operator fun invoke() {
        // The loading state goes out before the request starts, so the screen shows a spinner
        // while the list is fetched.
        viewModel.mutableUiState.value = SelfAssignedWorkoutsViewModel.ViewState(isLoading = true)
        viewModel.requestSelfAssignedWorkouts(scope)
    }
}
