package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.training.repository.TrainingRepository
import app.training.repository.WorkoutDetailsRepository
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.launch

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
    val editSeries = SingleLiveEvent<EditSerieData?>()

    /** What a change did, with the serie as kept (null when it failed). */
    val seriesActionResult = SingleLiveEvent<Pair<SeriesAction, EditSerie?>>()

    /** Whether the exercise was marked done (the details' "completed" button). */
    val exerciseValidated = SingleLiveEvent<Boolean>()

    fun loadEmptySeries(sessionId: Int, exerciseId: Int) {
        viewModelScope.launch { EditSeriesRequest(this@WorkoutDetailsViewModel, sessionId, exerciseId.toLong()).execute() }
    }

    fun addEditSeries(sessionId: Int, exerciseId: Int, serie: EditSerie) {
        viewModelScope.launch { AddEditSeriesRequest(sessionId, exerciseId.toLong(), serie, this@WorkoutDetailsViewModel).execute() }
    }

    fun deleteSeries(sessionId: Int, exerciseId: Int, serie: EditSerie) {
        viewModelScope.launch { DeleteSeriesRequest(sessionId, exerciseId.toLong(), serie, this@WorkoutDetailsViewModel).execute() }
    }
}
