/*
 * Saves an edited machine-exercise entry. It builds the exercise's ids, the comment, and the
 * serie's date, duration and distance into one params object, sends it to the calendar repository
 * on the IO dispatcher, then posts whether that worked.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal suspend fun RegisterActivityInCalendarViewModel.updateForgeinExercise(
    exercise: Exercise,
    serie: EditSerie,
    observation: String
){
    val resultExercise = withContext(Dispatchers.IO){
        // Only the exercise ids are set here; idSport is left out.
        val paramsSport = ParamsRegisterNewActivityOrSport(
            idExerciseDetail = exercise.idExerciseDetail,
            idExercise = exercise.idExercise,
            comentarioATeam = observation,
            datePerformed = serie.datePerformed,
            timeSerie = serie.duration,
            kmsSerie = serie.distance
        )
        calendarRepository.registerActivityOrSport(paramsSport)
    }

    // Runs after withContext returns to the caller's context. Any result other than Result.Success
    // posts false.
    updateSuccess.value = resultExercise is Result.Success
}
