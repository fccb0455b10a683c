package calendar.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.training.repository.TrainingRepository
import app.training.repository.WorkoutDetailsRepository
import com.zalnerix.common.entities.api.training.Exercise

/**
 * A logged routine session's exercises in the calendar (CalendarExerciseListDetailsFragment): an exercise
 * validated, taken out of its routine or skipped for a reason. The exercise answered reaches [exercises],
 * a failed request [error].
 */
internal class PlanListViewModel(
    val settingsRepository: SettingsRepository,
    private val trainingRepository: TrainingRepository,
    private val workoutDetailsRepository: WorkoutDetailsRepository
) : ViewModel() {
    val exercises = SingleLiveEvent<Exercise>()
    val error = SingleLiveEvent<Any?>()

    /** Marks [exercise] done (validate). */
    suspend fun openExercise(exercise: Exercise) {
        post(exercise, workoutDetailsRepository.validateExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail))
    }

    /** Takes [exercise] out of its routine (the delete dialog confirmed). */
    suspend fun addExercise(exercise: Exercise) {
        post(exercise, trainingRepository.removeExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail))
    }

    /** Skips [exercise] of routine [idWorkout] for [reason] (1 based) in session [numberSessionDay] of week [numberSessionWeek]. */
    suspend fun removeExercise(exercise: Exercise, idWorkout: Int, reason: Int, numberSessionWeek: Int, numberSessionDay: Int) {
        post(exercise, trainingRepository.skipExercise(idWorkout, exercise.idExerciseDetail, reason))
    }

    private fun post(exercise: Exercise, result: Result<*>) {
        when (result) {
            is Result.Success -> exercises.value = exercise
            is Result.Failure -> error.value = result.exception
        }
    }
}
