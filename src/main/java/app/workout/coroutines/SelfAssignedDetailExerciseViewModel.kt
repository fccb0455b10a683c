/*
 * Holds the UI state for assigning a workout template to the member and exposes it read-only as
 * uiStateFlow. Init shows a loading flag for half a second. The assign and confirm actions hand
 * the view model itself to coroutine classes. closeDialog replaces the state with defaults and
 * keeps only the assigned workout id.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import home.repository.WorkoutResumeRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import data.WorkoutRepository

class SelfAssignedDetailExerciseViewModel(
    val settings: SettingsRepository,
    internal val workoutTemplateId: String,
    internal val workoutResumeRepository: WorkoutResumeRepository,
    internal val workoutRepository: WorkoutRepository
) : ViewModel() {

    data class DetailExercisedWorkoutTemplateUiState(
        val loading: Boolean = false,
        val idAssignedWorkout: String? = null,
        val successAssignedWorkout: Boolean = false,
        val hasAPreviousWorkout: Boolean = false,
        val errorRequest: Boolean = false
    )

    /**
     * Internal so the coroutine classes that receive this view model can write the state, while
     * the UI only reads uiStateFlow.
     */
    internal val _uiState = MutableStateFlow(DetailExercisedWorkoutTemplateUiState())
    val uiStateFlow = _uiState.asStateFlow()
    /**
     * Kept outside the state object so closeDialog can carry it into the fresh default state.
     */
    internal var assignedWorkoutId: String? = null

    init {
        viewModelScope.launch {
            _uiState.value = DetailExercisedWorkoutTemplateUiState(loading = true)
            delay(500)
            _uiState.value = DetailExercisedWorkoutTemplateUiState(loading = false)
        }
    }

    /** The assign button (and Try again after an error): asks first when the member already has a workout, else assigns (SelfAssignedWorkoutCoroutine). */
    fun saveSelfAssignedWorkout() {
        SelfAssignedWorkoutCoroutine(this).invokeSuspend()
    }

    /** Assigns the template to the member once the member confirms (RequestAssignedWorkoutCoroutine). */
    fun requestAssignedWorkout() {
        viewModelScope.launch { RequestAssignedWorkoutCoroutine(this@SelfAssignedDetailExerciseViewModel)() }
    }

    fun closeDialog() {
        viewModelScope.launch {
            // All flags go back to their defaults (loading, success, previous-workout and error
            // false), so only the id survives.
            _uiState.value = DetailExercisedWorkoutTemplateUiState(idAssignedWorkout = assignedWorkoutId)
        }
    }
}
