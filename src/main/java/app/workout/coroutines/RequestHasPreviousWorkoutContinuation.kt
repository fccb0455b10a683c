/*
 * Fetches the workout resume on the IO dispatcher and turns the outcome into the preview screen's
 * UI state. Success flags a previous workout, a 204 error starts the assigned-workout request
 * instead, and any other failure flags a request error.
 */
package app.workout.coroutines

import app.result.Result
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

internal suspend fun PreviewSelfAssignedWorkoutViewModel.requestHasPreviousWorkoutContinuation() {
    when (val result = withContext(Dispatchers.IO) { workoutResumeRepository.getWorkoutResumeV2() }) {
        is Result.Success -> {
            _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
                loading = false,
                data = workoutData,
                hasAPreviousWorkout = true
            )
        }

        is Result.Failure -> {
            // A non-null payload that is not ErrorData makes this cast throw ClassCastException,
            // while null goes to the generic error branch.
            val error = result.value as ErrorData?
            if (error != null) {
                if (error.code == HttpURLConnection.HTTP_NO_CONTENT) {
                    // _uiState is left untouched here, and requestAssignedWorkoutJob runs in a
                    // separate coroutine on viewModelScope.
                    viewModelScope.launch { requestAssignedWorkoutJob() }
                } else {
                    _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
                        loading = false,
                        data = workoutData,
                        errorRequestWorkoutData = true
                    )
                }
            } else {
                _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
                    loading = false,
                    data = workoutData,
                    errorRequestWorkoutData = true
                )
            }
        }
    }
}
