package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.training.repository.TrainingRepository
import app.training.repository.WorkoutDetailsRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * The series of one exercise of a workout: loads them (EditSeriesRequest), adds or edits one
 * (AddEditSeriesRequest) and deletes one (DeleteSeriesRequest), which read the repository from here.
 */
class WorkoutDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,
    val seriesRepository: WorkoutDetailsRepository
) : ViewModel() {
    /** The exercise's series; null when the load failed. */
    val editSeries = SingleLiveEvent<EditSerieData>()

    /** The same series as WorkoutDetailsFragment observes and sets them. */
    val series: SingleLiveEvent<EditSerieData> get() = editSeries

    /** The settings under the names the details screen (settings) and the Java observers (configRepository) read. */
    val settings: SettingsRepository get() = settingsRepository
    @JvmField val configRepository: SettingsRepository = settingsRepository

    /** Whether the series are edited in a running workout (the list's read-only flag); the screen sets it as isEditable. */
    @JvmField var isWorkoutActive: Boolean = false
    var isEditable: Boolean
        get() = isWorkoutActive
        set(value) { isWorkoutActive = value }

    /** The exercise once it was marked done: the screen reloads its series. */
    val details = SingleLiveEvent<Exercise?>()

    /** Why the last load failed. */
    val error = SingleLiveEvent<Throwable?>()

    /** Whether a load of the series is running (the screen's refresh spinner). */
    val refresh = SingleLiveEvent<Boolean>()

    /** The colour index the screen's binding takes. */
    val state = SingleLiveEvent<Int>()

    /** The member's note on the exercise as last written (the details' observations footer). */
    val observation = SingleLiveEvent<String?>()

    /** What a change did, with the serie as kept (null when it failed). */
    val seriesActionResult = SingleLiveEvent<Pair<SeriesAction, EditSerie?>>()

    /** The id of the execution last picked (the details screen's CallbackDispatcher 6 applies it). */
    val execution = SingleLiveEvent<Int?>()

    /** Whether the exercise was marked done (the details' "completed" button). */
    val exerciseValidated = SingleLiveEvent<Boolean>()

    /** The exercise's id is an Int on the exercise and a Long on a historical session: both are taken. */
    fun loadEmptySeries(sessionId: Int, exerciseId: Number) {
        refresh.value = true
        viewModelScope.launch { EditSeriesRequest(this@WorkoutDetailsViewModel, sessionId, exerciseId.toLong()).execute() }
    }

    fun addEditSeries(sessionId: Int, exerciseId: Number, serie: EditSerie) {
        viewModelScope.launch { AddEditSeriesRequest(sessionId, exerciseId.toLong(), serie, this@WorkoutDetailsViewModel).execute() }
    }

    /** An edited serie goes to the same add-or-edit endpoint (it has an id). */
    fun updateSerie(sessionId: Int, exerciseId: Number, serie: EditSerie) = addEditSeries(sessionId, exerciseId, serie)

    fun deleteSeries(sessionId: Int, exerciseId: Number, serie: EditSerie) {
        viewModelScope.launch { DeleteSeriesRequest(sessionId, exerciseId.toLong(), serie, this@WorkoutDetailsViewModel).execute() }
    }

    /**
     * The execution the member picked in the details header (ExecutionSelectionListener through the screen's
     * onSerieRemoved): [position] is that execution's id, which [execution] hands to the screen; no serie is deleted.
     */
    fun removeSerie(position: Int, sessionId: Int, exerciseId: Number) {
        execution.value = position
    }

    /** Skips [exercise] for [reason] (the cancel dialog's choice, from 1); [details] gets it once skipped, [error] why not. */
    fun skipExercise(exercise: Exercise, reason: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.skipExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail, reason)
            }
            when (result) {
                is Result.Success -> details.value = exercise
                is Result.Failure -> error.value = result.exception
            }
        }
    }

    /**
     * Keeps [message] as the note on the loaded series and publishes it. The backend has no endpoint
     * for the note in this build, so it is not sent ([sessionId]/[exerciseId] name the exercise).
     */
    fun showMessage(message: String, sessionId: Int, exerciseId: Number) {
        editSeries.value?.observation = message
        observation.value = message
    }
}
