package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.repository.SettingsRepository
import app.ui.support.ClockFormatter
import app.workout.ui.EditSerieResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import melrotec.Time
import workout.ExerciseEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one exercise and lets its state be changed, publishing the result through uiState.
 */
class DetailExerciseEditableViewModel(
    val settings: SettingsRepository,
    exerciseItem: WorkoutExerciseItem,
    internal val manager: ExerciseEditor
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(DetailExercisedWorkoutTemplateUiState())
    val uiState = mutableUiState.asStateFlow()
    internal var exercise: WorkoutExerciseItem = exerciseItem
    init {
        // The outer launch only starts the inner one, so loading runs as a separate child
        // coroutine and init returns without waiting.
        viewModelScope.launch {
            // Loading runs as its own coroutine in the view model scope
            viewModelScope.launch {
                UpdateUiCoroutine(
                    viewModel = this@DetailExerciseEditableViewModel
                )()
            }
        }
    }
    fun updateExerciseState(
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?,
        callbackNextExercise: () -> Unit,
    ) {
        viewModelScope.launch {

            // A changed copy replaces the exercise instance, so the state published below differs
            // from the last one.
            exercise = withContext(Dispatchers.IO) {
                exercise.copy().apply {
                    state = newState
                    this.cancellationReason = cancellationReason
                }
            }
            // A new state object is emitted, with loading back at its default of false.
            mutableUiState.value = DetailExercisedWorkoutTemplateUiState(exercise = exercise)
            // The callback runs only after the updated state has been published.
            callbackNextExercise()
        }
    }
    /** The exercise's rest as the time control takes it. */
    fun getTimeControl(): Time = ClockFormatter.toTime(exercise.restTime ?: 0)

    /** The edited series (the edit dialog's result) put in the exercise. */
    fun updateSerie(editSerieResult: EditSerieResult) {
        viewModelScope.launch { updateSerieJob(editSerieResult) }
    }

    /** [serie] removed, the ones after it renumbered. */
    fun deleteSerie(serie: WorkoutSeries) {
        viewModelScope.launch { deleteSerieSuspend(serie.numberSerie) }
    }

    /** One more series, a copy of the last (the menu's Add series). */
    fun addSerie() {
        viewModelScope.launch { setSeries() }
    }

    /** One more series, a copy of the last (the footer's Add series, ExerciseCompleteAction, when creating). */
    suspend fun setSeries() {
        exercise = withContext(Dispatchers.IO) { manager.addSerie(exercise) }
        mutableUiState.value = DetailExercisedWorkoutTemplateUiState(exercise = exercise)
    }

    data class DetailExercisedWorkoutTemplateUiState(
        val loading: Boolean = false,
        val exercise: WorkoutExerciseItem? = null,
    )
}
