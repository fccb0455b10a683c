/*
 * Holds the overview screen state for one workout. The DTO is converted to WorkoutUiData once,
 * during construction. Init then launches GetReorderableWorkoutCoroutine with this view model. The
 * UI observes only uiStateFlow.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import workout.WorkoutListHelper

class WorkoutOverviewViewModel(
    workoutDto: WorkoutDataDto,
    val settingsRepository: SettingsRepository,
    internal val manager: WorkoutListHelper
) : ViewModel() {


    data class WorkoutOverviewState(
        val loading: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val workoutItems: List<WorkoutItem> = listOf(),
    )

    internal val _uiState = MutableStateFlow(WorkoutOverviewState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Internal working copies kept alongside the state, reachable by the coroutine classes in this
     * module.
     */
    internal var workoutItems = listOf<WorkoutItem>()
    internal var basicDataWorkout = BasicDataWorkout()
    /**
     * Property initializers run before the init block, so this is already set when the coroutine
     * launched in init starts.
     */
    val workoutUiData: WorkoutUiData = workoutDto.toWorkoutUiData()

    init {
        viewModelScope.launch {
            GetReorderableWorkoutCoroutine(this@WorkoutOverviewViewModel)()
        }
    }
}
