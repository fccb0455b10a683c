/*
 * Asks the resume repository whether a workout resume exists. On success it marks that a previous
 * workout exists. A failure with error code 1001 hands off to PreviousWorkoutCheckCoroutine, and
 * any other failure publishes an error state.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import app.result.Result
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestHasPreviousRoutineCoroutine(private val viewModel: SelfAssignedDetailExerciseViewModel) {

    suspend operator fun invoke() {
        when (val result = withContext(Dispatchers.IO) { viewModel.workoutResumeRepository.getWorkoutResume() }) {
            is Result.Success -> {
                viewModel._uiState.value =
                    DetailExercisedWorkoutTemplateUiState(loading = false, hasAPreviousWorkout = true)
            }
            is Result.Failure -> {
                // A null failure value gives a null code, so it takes the error branch.
                if ((result.value as ErrorData?)?.code == 1001) {
                    // This coroutine is launched, not awaited, so invoke returns before the
                    // follow-up check finishes.
                    viewModel.viewModelScope.launch {
                        PreviousWorkoutCheckCoroutine(viewModel).invoke()
                    }
                } else {
                    viewModel._uiState.value = DetailExercisedWorkoutTemplateUiState(loading = false, errorRequest = true)
                }
            }
        }
    }

}
