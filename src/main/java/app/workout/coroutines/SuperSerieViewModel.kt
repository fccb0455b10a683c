/*
 * Holds a super-series screen's state. On creation it marks the state as loading and launches
 * GetSuperSerieCoroutine in viewModelScope, which ends with the view model. State is an immutable
 * data class, so each update replaces the flow's value with a new or copied State.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.WorkoutListHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SuperSerieViewModel(
        val superSerie: WorkoutSuperSerieItem,
        val settingsRepository: SettingsRepository,
        manager: WorkoutListHelper
) : ViewModel() {

    var superSerieItems: List<WorkoutItem> = listOf()

    val uiState = MutableStateFlow(State())

    init {
        // Set before the launch, so observers get the loading state before any loaded data
        // arrives.
        setupLoading(uiState)
        viewModelScope.launch {
            GetSuperSerieCoroutine(this@SuperSerieViewModel)()
        }
    }

    /**
     * Every field has a default, so State() is an empty, non-loading screen.
     */
    data class State(
            val loading: Boolean = false,
            val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
            val superSerieItems: List<WorkoutItem> = listOf(),
            val superSerieTitle: String = "",
    )
}

/** The screen's state shows it loading (its other values kept). */
internal fun setupLoading(state: MutableStateFlow<SuperSerieViewModel.State>) {
    state.value = state.value.copy(loading = true)
}
