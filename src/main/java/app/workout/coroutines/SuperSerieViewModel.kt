package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.helpers.WorkoutListHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SuperSerieViewModel(
        val superSerie: WorkoutSuperSerieItem,
        private val settingsRepository: SettingsRepository,
        manager: WorkoutListHelper
) : ViewModel() {

    var superSerieItems: List<WorkoutItem> = listOf()

    val uiState = MutableStateFlow(State())

    /**
     * Loading is set up before the fetch is launched, so the first state the UI reads already
     * reflects loading.
     */
    init {
        setupLoading(uiState)
        // The fetch runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            getSuperSerieCoroutine()
        }
    }

    /**
     * Defaults give an empty, not-loading state until the super serie data arrives.
     */
    data class State(
            val loading: Boolean = false,
            val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
            val superSerieItems: List<WorkoutItem> = listOf(),
            val superSerieTitle: String = "",
    )
}
