/*
 * Replaces the self-assigned detail screen's state with one that has only loading set, then checks
 * for a previous routine through RequestHasPreviousRoutineCoroutine in viewModelScope.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelfAssignedWorkoutCoroutine(
    val viewModel: SelfAssignedDetailExerciseViewModel,
) {
    fun invokeSuspend() {
        viewModel._uiState.value =
            SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState(loading = true)
        viewModel.viewModelScope.launch {
            RequestHasPreviousRoutineCoroutine(viewModel)()
        }
    }
}
