package trainingsession.addreplace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.training.repository.TrainingRepository
import app.training.repository.WorkoutDetailsRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.launch

/**
 * A session's workout of the member's plan (WorkoutFragment): the routine with its sessions, how far
 * the member is through it, and the session logged done with its satisfaction.
 */
class HistoryViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,
    private val workoutDetailsRepository: WorkoutDetailsRepository
) : ViewModel() {
    /** The centre's settings and permissions (the name WorkoutResultListener reads them by: the settings above). */
    @JvmField val centerRepository: SettingsRepository = settingsRepository
    val sessionResponse = MutableLiveData<RoutineSession>()
    /** The share of the routine's sessions done, 0 to 100. */
    val progressSession = MutableLiveData<Int>()
    /** A request failed (its exception). */
    val resultError = SingleLiveEvent<Any?>()
    val finishRoutineSessionResponse = SingleLiveEvent<Any?>()

    /** The routine last loaded; null until one is. */
    var routineSession: RoutineSession? = null
    /**
     * The parts (warm-up, main, calm-down) of the session shown (the one of the week and day asked for), as last
     * loaded; a refresh empties them before it reloads (WorkoutEventListener's onRefresh).
     */
    @JvmField val sections = ArrayList<List<Exercise>>()
    /** The exercises of the session shown, as WorkoutFragment lists them. */
    val exercises: ArrayList<Exercise>
        get() = ArrayList(sections.flatten())
    /** The session (week, day) last asked for. */
    private var numberWeek = 0
    private var numberDay = 0

    /** Loads the plan's routine of the session of week [numberWeek], day [numberDay], with the progress through its sessions. */
    fun getUserExerciseHistory(numberWeek: Int, numberDay: Int) {
        this.numberWeek = numberWeek
        this.numberDay = numberDay
        viewModelScope.launch {
            when (val result = trainingRepository.getRoutineSession(numberWeek, numberDay)) {
                is Result.Success -> {
                    routineSession = result.data
                    sections.clear()
                    result.data.sessions.firstOrNull { it.numberSessionWeek == numberWeek && it.numberSessionDay == numberDay }
                        ?.let { sections.addAll(listOf(it.warmUpPart, it.mainPart, it.calmDownPart)) }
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
            val result = trainingRepository.finishRoutineSession(routineSession?.idWorkoutHeader ?: -1,
                FinishRoutineSession(idSatisfaction, allExercisesCompleted))
            when (result) {
                is Result.Success -> finishRoutineSessionResponse.value = result.data
                is Result.Failure -> resultError.value = result.exception
            }
        }
    }

    /** Marks [exercise] done (the details screen's validate), then reloads the session shown. */
    fun performOpen(exercise: Exercise) {
        reloadAfter(numberWeek, numberDay) {
            workoutDetailsRepository.validateExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail)
        }
    }

    /** Skips exercise [idExerciseDetail] for [reason], then reloads the session of week [numberWeek], day [numberDay]. */
    fun performSkip(idWorkoutHeader: Int, idExerciseDetail: Int, reason: Int, numberWeek: Int, numberDay: Int) {
        reloadAfter(numberWeek, numberDay) { trainingRepository.skipExercise(idWorkoutHeader, idExerciseDetail, reason) }
    }

    /** Takes [exercise] out of its routine, then reloads the session shown. */
    fun executeRemove(exercise: Exercise) {
        reloadAfter(numberWeek, numberDay) {
            trainingRepository.removeExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail)
        }
    }

    private fun reloadAfter(numberWeek: Int, numberDay: Int, request: suspend () -> Result<*>) {
        viewModelScope.launch {
            when (val result = request()) {
                is Result.Success -> getUserExerciseHistory(numberWeek, numberDay)
                is Result.Failure -> resultError.value = result.exception
            }
        }
    }
}
