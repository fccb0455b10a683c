/*
 * Shows a loading state on the self-assigned screen, then requests the workouts within the stored
 * scope.
 */
package app.workout.coroutines

import kotlinx.coroutines.CoroutineScope

class SelfAssignedInitUiDataCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: SelfAssignedViewModel
){
    suspend operator fun invoke() {
        // Replaces the whole view state, so every other field takes its default while loading.
        viewModel.mutableUiState.value = SelfAssignedViewModel.ViewState(isLoading = true)
        viewModel.requestSelfAssignedWorkouts(scope)
    }
}
