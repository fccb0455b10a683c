/*
 * Checks whether a previous workout resume exists and sets the detail screen's UI state from the
 * outcome. The repository call runs on Dispatchers.Default. Success flags hasAPreviousWorkout. A
 * failure with code 204 launches the assigned-workout request in viewModelScope instead. Any other
 * failure, or one without ErrorData, sets errorRequest.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.ErrorData
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class PreviousWorkoutCheckCoroutine(private val viewModel: SelfAssignedDetailExerciseViewModel) {
    suspend operator fun invoke() {
        when (val result = withContext(Dispatchers.Default) { PreviousWorkoutRequestCoroutine(viewModel).invoke() }) {
            is Result.Success -> viewModel._uiState.value = SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState(loading = false, hasAPreviousWorkout = true)

            is Result.Failure -> {
                // A null payload reaches the run branch below and is reported as errorRequest,
                // like any code other than 204.
                val errorData = result.value as ErrorData?
                errorData?.let {
                    // 204: no previous workout, so the assigned one is requested instead
                    if (it.code == 204) {
                        // Launched rather than awaited, so this invoke returns before the assigned
                        // workout is requested.
                        viewModel.viewModelScope.launch {
                            RequestAssignedWorkoutCoroutine(viewModel)()
                        }
                    } else {
                        viewModel._uiState.value = SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState(loading = false, errorRequest = true)
                    }
                } ?: run {
                    viewModel._uiState.value = SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState(loading = false, errorRequest = true)
                }
            }
        }
    }

    private class PreviousWorkoutRequestCoroutine(private val viewModel: SelfAssignedDetailExerciseViewModel) {
        suspend operator fun invoke(): Result<*> =
            viewModel.workoutResumeRepository.getWorkoutResumeV2()
    }
}
