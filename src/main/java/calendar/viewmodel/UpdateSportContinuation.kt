/*
 * Saves an edited sport entry. It sends the sport id, the comment, and the serie's date, duration
 * and distance to the calendar repository on the IO dispatcher, then posts whether the call
 * returned Result.Success.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal suspend fun RegisterActivityInCalendarViewModel.updateSport(
    exercise: Exercise,
    serie: EditSerie,
    observation: String
){
    val resultExercise = withContext(Dispatchers.IO){
        // Sets idSport where the machine-exercise version sets idExercise.
        val paramsSport = ParamsRegisterNewActivityOrSport(
            idExerciseDetail = exercise.idExerciseDetail,
            idSport = exercise.idSport,
            comentarioATeam = observation,
            datePerformed = serie.datePerformed,
            timeSerie = serie.duration,
            kmsSerie = serie.distance
        )
        calendarRepository.registerActivityOrSport(paramsSport)
    }

    // Any other result, including failure, posts false to updateSuccess.
    updateSuccess.value = resultExercise is Result.Success
}
