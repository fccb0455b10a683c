/*
 * Fetches one workout by its id as soon as the view model is created and exposes the outcome as
 * observable state. The init block starts the fetch in viewModelScope. The suspend method waits
 * for the repository on the IO dispatcher, then replaces the whole state with either the workout
 * data or an error flag.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import data.WorkoutRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutDetailsInCalendarViewModel(
    internal val workoutId: String,
    val settingsRepository: SettingsRepository,
    internal val workoutV2Repository: WorkoutRepository,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorkoutDetailsInCalendarState())
    val state: StateFlow<WorkoutDetailsInCalendarState> = _state.asStateFlow()

    /**
     * Defaults describe the state before any response arrives: not loading, no data, no error.
     */
    data class WorkoutDetailsInCalendarState(
        val loading: Boolean = false,
        val data: WorkoutUiData? = null,
        val errorLoading: Boolean = false
    )

    init {
        // The coroutine is cancelled with viewModelScope when the view model is cleared, so a
        // request still pending at that point never writes state.
        viewModelScope.launch {
            getWorkoutDetailsInCalendar()
        }
    }

    suspend fun getWorkoutDetailsInCalendar() {
        // The request runs on the IO dispatcher; the state is updated once it has returned
        when (val response = withContext(Dispatchers.IO) {
            workoutV2Repository.getWorkout(workoutId)
        }) {
            is Result.Success -> {
                val workoutDetails = response.data
                // A new state object replaces the old one, so a success also resets errorLoading
                // to false.
                _state.value = WorkoutDetailsInCalendarState(
                    data = workoutDetails
                )
            }

            is Result.Failure -> {
                // The new state has data set to null, so a failure drops any workout loaded
                // earlier.
                _state.value = WorkoutDetailsInCalendarState(errorLoading = true)
            }
        }
    }

}
