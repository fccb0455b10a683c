/*
 * Asks on the IO dispatcher for a workout resume and publishes the preview UI state for the
 * current workout data. Success marks that a previous workout exists. A failure with error code
 * 1001 hands off to the view model's continuation request instead of publishing a state. Any other
 * failure shows the request error.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class PreviewHasPreviousRoutineCoroutine(private val viewModel: PreviewSelfAssignedWorkoutViewModel) {
    suspend operator fun invoke() {
        when (val result = withContext(Dispatchers.IO) {
            viewModel.workoutResumeRepository.getWorkoutResume()
        }) {
            is Result.Success -> {
                viewModel._uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
                    loading = false,
                    data = viewModel.workoutData,
                    hasAPreviousWorkout = true
                )
            }
            is Result.Failure -> {
                // 1001: the user still has a previous routine pending
                if ((result.value as ErrorData?)?.code == 1001) {
                    // Launched in viewModelScope, so invoke returns without waiting for the
                    // continuation request to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.requestHasPreviousWorkoutContinuation()
                    }
                } else {
                    viewModel._uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
                        loading = false,
                        data = viewModel.workoutData,
                        errorRequestWorkoutData = true
                    )
                }
            }
        }
    }
}
