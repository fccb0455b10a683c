package trainingsession.addreplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.training.repository.TrainingRepository
import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.launch

/**
 * A session's workout of the member's plan (WorkoutFragment): the routine with its sessions, how far
 * the member is through it, and the session logged done with its satisfaction.
 */
class HistoryViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
) : ViewModel() {
    val sessionResponse = MutableLiveData<RoutineSession>()
    /** The share of the routine's sessions done, 0 to 100. */
    val progressSession = MutableLiveData<Int>()
    /** A request failed (its exception). */
    val resultError = SingleLiveEvent<Any?>()
    val finishRoutineSessionResponse = SingleLiveEvent<Any?>()

    /** The routine last loaded; null until one is. */
    var routineSession: RoutineSession? = null
    private var idProspect = 0
    private var idPlan = 0

    /** Loads routine [idPlan] of member [idProspect] with its sessions and the progress through them. */
    fun getUserExerciseHistory(idProspect: Int, idPlan: Int) {
        this.idProspect = idProspect
        this.idPlan = idPlan
        viewModelScope.launch {
            when (val result = trainingRepository.getRoutineSession(idProspect, idPlan)) {
                is Result.Success -> {
                    routineSession = result.data
                    sessionResponse.value = result.data
                    val sessions = result.data.sessions
                    progressSession.value =
                        if (sessions.isEmpty()) 0 else sessions.count { it.dateCompleted != null } * 100 / sessions.size
                }
                is Result.Failure -> resultError.value = result.exception
            }
        }
    }

    /** Logs the loaded routine's next session done with satisfaction [idSatisfaction]. */
    fun insertSatisfactionLevel(allExercisesCompleted: Boolean, idSatisfaction: Int) {
        viewModelScope.launch {
            val result = trainingRepository.finishRoutineSession(idProspect, idPlan,
                FinishRoutineSession(idSatisfaction, allExercisesCompleted))
            when (result) {
                is Result.Success -> finishRoutineSessionResponse.value = result.data
                is Result.Failure -> resultError.value = result.exception
            }
        }
    }
}
