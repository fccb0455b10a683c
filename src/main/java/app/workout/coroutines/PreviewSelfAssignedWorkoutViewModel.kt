/*
 * Holds the preview state of one workout template for a self-assign screen and exposes it as a
 * read-only StateFlow. Construction starts a load of the template data on viewModelScope; the
 * fetch runs on the IO dispatcher, and its result either fills workoutData and the state or sets
 * the data error flag. Each public action launches a coroutine, and some hand this view model to a
 * helper. workoutData and assignedWorkoutId keep the last loaded template and assigned id, so a
 * fresh state can be rebuilt from them, as closeDialog does.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import home.repository.WorkoutResumeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.WorkoutRepository
import kotlinx.coroutines.flow.asStateFlow

class PreviewSelfAssignedWorkoutViewModel(
    val settings: SettingsRepository,
    val workoutTemplateId: String,
    internal val workoutResumeRepository: WorkoutResumeRepository,
    internal val workoutRepository: WorkoutRepository
) : ViewModel() {

    data class PreviewSelfAssignedWorkoutUiState(
        val loading: Boolean = false,
        val data: WorkoutUiData? = null,
        val idAssignedWorkout: String? = null,
        val favoriteIsError: Boolean = false,
        val successAssignedWorkout: Boolean = false,
        val hasAPreviousWorkout: Boolean = false,
        val errorRequestAssignWorkout: Boolean = false,
        val errorRequestWorkoutData: Boolean = false
    )

    var workoutData: WorkoutUiData? = null
    var assignedWorkoutId: String? = null

    internal val _uiState = MutableStateFlow(PreviewSelfAssignedWorkoutUiState())
    val uiStateFlow: StateFlow<PreviewSelfAssignedWorkoutUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { loadWorkoutData() }
    }

    suspend fun loadWorkoutData() {
        // Each update replaces the whole state, so starting a load resets every other flag, an
        // earlier error included, to its default.
        _uiState.value = PreviewSelfAssignedWorkoutUiState(loading = true)
        val response = withContext(Dispatchers.IO) {
            WorkoutTemplateInfoFetch(this@PreviewSelfAssignedWorkoutViewModel)()
        }
        // Any result other than Result.Success counts as a failure here, and workoutData then
        // keeps whatever an earlier load stored.
        if (response is Result.Success) {
            workoutData = response.data
            _uiState.value = PreviewSelfAssignedWorkoutUiState(data = workoutData)
        } else {
            _uiState.value = PreviewSelfAssignedWorkoutUiState(errorRequestWorkoutData = true)
        }
    }

    /** The template's favourite mark set to [isFavorite] in the service (setFavoriteWorkoutSuspend). */
    fun requestSetFavoriteWorkout(isFavorite: Boolean) {
        viewModelScope.launch { setFavoriteWorkoutSuspend(isFavorite) }
    }

    /** The assign button: asks first when the member already has a workout, else assigns (PreviewHasPreviousRoutineCoroutine). */
    fun changeShowDialog() {
        viewModelScope.launch { PreviewHasPreviousRoutineCoroutine(this@PreviewSelfAssignedWorkoutViewModel)() }
    }

    /** Assigns the template to the member (requestAssignedWorkoutJob). */
    fun requestAssignedWorkout() {
        viewModelScope.launch { requestAssignedWorkoutJob() }
    }

    /** Clears the favourite error once it is shown (ResetFavoriteStatusContinuation). */
    fun resetFavoriteStatus() {
        viewModelScope.launch { ResetFavoriteStatusContinuation(this@PreviewSelfAssignedWorkoutViewModel)() }
    }

    fun closeDialog() {
        viewModelScope.launch {
            // The state is rebuilt from the cached fields alone, which drops loading and every
            // error, success and dialog flag.
            _uiState.value = PreviewSelfAssignedWorkoutUiState(
                data = workoutData,
                idAssignedWorkout = assignedWorkoutId
            )
        }
    }
}
