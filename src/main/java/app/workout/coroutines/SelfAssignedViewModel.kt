package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkoutsDto
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import data.WorkoutRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The self-assigned list (SelfAssignedWorkoutListActivity): the workout templates and the self-training
 * routines (grouped by fitness objective) the member may assign to themself, with the filters chosen on
 * the filter screen ([filterConfig]) applied.
 */
class SelfAssignedViewModel(
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val workouts: List<SelfAssignedWorkout> = emptyList(),
        val routines: Map<FitnessObjective, ArrayList<SelfAssignedRoutine>> = emptyMap(),
    )

    internal val mutableUiState = MutableStateFlow(ViewState())
    val uiState: StateFlow<ViewState> = mutableUiState.asStateFlow()

    /** The list as it now stands. */
    val state: ViewState get() = mutableUiState.value

    /** The filters in force, handed to the filter screen and replaced by its answer. */
    var filterConfig: FiltersSelected = FiltersSelected()

    /** The service's last answer, before the filters. */
    private var data: SelfAssignedWorkoutsDto? = null

    /** The routines' objectives of the service's last answer (the filter's choices, whatever the filters in force). */
    val objectives: List<FitnessObjective> get() = data?.routines.orEmpty().map { it.fitnessObjective }.distinct()

    init {
        viewModelScope.launch { SelfAssignedInitUiDataCoroutine(this, this@SelfAssignedViewModel)() }
    }

    /** Reads the list from the service, then shows it filtered (or the error). */
    fun requestSelfAssignedWorkouts(scope: CoroutineScope) {
        scope.launch {
            val response = withContext(Dispatchers.IO) { RequestSelfAssignedWorkoutsCoroutine(this@SelfAssignedViewModel)() }
            if (response is Result.Success) {
                data = response.data
                loadWorkouts()
            } else {
                mutableUiState.value = ViewState(isError = true)
            }
        }
    }

    /** The filter screen's answer: applied filters replace the ones in force; otherwise the list stays. */
    fun newFilterSelected(result: Pair<Boolean, FiltersSelected>) {
        if (result.first) {
            filterConfig = result.second
            loadWorkouts()
        }
    }

    /** A template's favourite mark turned over ([isFavorite] is the mark it has), then the list read again. */
    fun setFavorite(id: String, isFavorite: Boolean) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { workoutRepository.setFavorite(id, !isFavorite) }
            if (response is Result.Success) requestSelfAssignedWorkouts(viewModelScope)
            else mutableUiState.value = state.copy(isError = true)
        }
    }

    /** Shows the service's last answer with the filters in force. */
    fun loadWorkouts() {
        val filters = filterConfig
        val answer = data ?: return
        val kinds = filters.workoutType
        val workouts = if (kinds.isNotEmpty() && WorkoutType.WORKOUT !in kinds) emptyList() else answer.workouts.filter { workout ->
            filters.tagsSelected.isEmpty() || filters.tagsSelected.any { it.id == "-1" || it.id in workout.tags }
        }
        val routines = if (kinds.isNotEmpty() && WorkoutType.ROUTINES !in kinds) emptyList() else answer.routines.filter {
            filters.objectiveRoutineSelected.isEmpty() || it.fitnessObjective.id in filters.objectiveRoutineSelected
        }
        val grouped = LinkedHashMap<FitnessObjective, ArrayList<SelfAssignedRoutine>>()
        routines.forEach { grouped.getOrPut(it.fitnessObjective) { arrayListOf() }.add(it) }
        mutableUiState.value = ViewState(workouts = workouts, routines = grouped)
    }
}
