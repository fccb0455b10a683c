package app.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.obsalin.ObsaLinRepository
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.proyecto.elcomplex.tgcustom.R
import home.repository.WorkoutResumeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObsaLinAssignRoutineViewModel(
    val settingsRepository: SettingsRepository,
    private val workoutResumeRepository: WorkoutResumeRepository,
    private val repository: ObsaLinRepository,
) : ViewModel() {
    val planCheckResult = SingleLiveEvent<Boolean>()
    val confirmResult = SingleLiveEvent<Boolean>()
    /** "" once the routine is assigned (the sessions screen then leaves); a message otherwise. */
    val errorList = SingleLiveEvent<String>()
    /** A string resource to show when assigning the routine fails. */
    val selectionActions = SingleLiveEvent<Int>()
    /** The routine's session reloaded by [loadExercises]; null when the request failed. */
    val routineSession = SingleLiveEvent<RoutineSession?>()

    /** Reloads the session of the routine [routineId] (messaging.ViewClickListener 27, the list's retry). */
    fun loadExercises(routineId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getSessionTrainingWithId(routineId)
            }
            routineSession.value = (result as? Result.Success)?.data
        }
    }

    fun checkNewTrainingPlan(planId: Int) {
        viewModelScope.launch {
            val resultWorkout = withContext(Dispatchers.IO) {
                workoutResumeRepository.getWorkoutResume()
            }
            // A workout resume already existing asks the screen to confirm first; only a failed
            // lookup assigns the plan straight away.
            if (resultWorkout is Result.Success) {
                planCheckResult.value = true
            } else if (resultWorkout is Result.Failure) {
                // This starts its own coroutine, so the assignment runs after this one finishes
                // and reports through confirmResult.
                confirmTrainingPlanChange(planId)
            }
        }
    }

    /**
     * The routine [planId] assigned from the self-training details (its assign button, and the retry
     * of a failed assignment), after the check for a plan already running.
     */
    fun loadExercise(planId: Int) = checkNewTrainingPlan(planId)

    fun loadData(planId: Int) = checkNewTrainingPlan(planId)

    fun confirmTrainingPlanChange(planId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.assignNewRoutine(planId)
            }
            // Posts false on any non-success result, so observers always get an answer for each
            // request.
            confirmResult.value = result is Result.Success
            if (result is Result.Success) errorList.value = "" else selectionActions.value = R.string.txt_generic_error_message
        }
    }
}
