/*
 * Holds the repositories for an exercise's history screen and publishes loaded history through
 * historicalSessions. Each getHistoricalSessions call launches a HistoricalSessionsRequest, which
 * fills historicalSessions with the list, or with null on failure.
 */
package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import app.gym.SingleLiveEvent
import app.training.repository.HistoricalSessionsRepository
import app.repository.SettingsRepository

class HistoricalSessionsViewModel(
    val historicalSessionsRepository: HistoricalSessionsRepository,
    @JvmField val settingsRepository: SettingsRepository
): ViewModel() {
    val historicalSessions = SingleLiveEvent<HistoricalSessionsList?>()

    /** Loads the history of exercise [idExercise] in workout [idWorkoutHeader] (HistoricalSessionsRequest). */
    fun getHistoricalSessions(idWorkoutHeader: Int, idExercise: Int) {
        // viewModelScope cancels the load if the view model is cleared.
        viewModelScope.launch {
            HistoricalSessionsRequest(this@HistoricalSessionsViewModel, idWorkoutHeader, idExercise).execute()
        }
    }
}
