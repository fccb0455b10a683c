/*
 * Loads the home training-plan summary and publishes it through a StateFlow of UiState that starts
 * at Loading. requestTrainingPlanData fetches the routine resume off the main thread and emits
 * RoutineContent on success. A failure carrying code 1001 chains into requestWorkoutAsignedData,
 * and any other failure emits Error. That second fetch emits WorkoutContent on success or Empty on
 * failure, so callers only observe state and never receive results directly. canSelfAssignPlan is
 * a separate synchronous permission check.
 */
package galralor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import home.repository.WorkoutResumeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeTrainingPlanViewModel(
    private val workoutResumeRepository: WorkoutResumeRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Empty : UiState()
        object Error : UiState()
        class RoutineContent(val workoutResumeData: WorkoutResumeData) : UiState()
        class WorkoutContent(val workoutV2ResumeData: WorkoutV2ResumeData) : UiState()
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun canSelfAssignPlan(): Boolean {
        // Custom-app member permissions win whenever they are present, even when their flag is
        // false; the center permission is read only when customApp or its memberPermissions is
        // null.
        val memberPermissions = settingsRepository.customAppRepository.customApp?.memberPermissions
        return if (memberPermissions != null) {
            memberPermissions.canSelfAssignTrainingPlan
        } else {
            settingsRepository.permissions.centerPermission.canMemberAssignWorkout
        }
    }

    fun requestTrainingPlanData() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                workoutResumeRepository.getWorkoutResume()
            }
            when (result) {
                is Result.Success -> {
                    _state.value = UiState.RoutineContent(result.data as WorkoutResumeData)
                }
                is Result.Failure -> {
                    // Stays false when the failure value is null, so the check below still emits
                    // Error.
                    var handled = false
                    (result.value as ErrorData?)?.let { errorData ->
                        handled = true
                        // Code 1001: fall back to the assigned workout
                        if (errorData.code == 1001) {
                            // Starts its own coroutine; this one ends without setting state, so
                            // the current value stays until the fallback returns.
                            requestWorkoutAsignedData()
                        } else {
                            _state.value = UiState.Error
                        }
                    }
                    if (!handled) {
                        _state.value = UiState.Error
                    }
                }
            }
        }
    }

    fun requestWorkoutAsignedData() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                workoutResumeRepository.getWorkoutResumeV2()
            }

            when (result) {
                is Result.Success -> {
                    _state.value = UiState.WorkoutContent(result.data as WorkoutV2ResumeData)
                }
                is Result.Failure -> {
                    // Every failure here, whatever its cause, maps to Empty rather than Error.
                    _state.value = UiState.Empty
                }
            }
        }
    }
}
