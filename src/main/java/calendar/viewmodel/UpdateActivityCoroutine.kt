/*
 * Updates an existing calendar entry from an edited serie. The execute method sends the exercise's
 * detail and activity ids, along with the serie's date, duration and distance, to the repository
 * on the IO dispatcher. It then publishes the outcome through updateSuccess.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal class UpdateActivityCoroutine(
    private val exercise: Exercise,
    private val serie: EditSerie,
    private val viewModel: RegisterActivityInCalendarViewModel,
    private val comments: String,
) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            // The serie is required here, so no date fallback applies and its datePerformed is
            // sent unchanged.
            val params = ParamsRegisterNewActivityOrSport(
                idExerciseDetail = exercise.idExerciseDetail,
                idActivity = exercise.idActivity,
                comentarioATeam = comments,
                datePerformed = serie.datePerformed,
                timeSerie = serie.duration,
                kmsSerie = serie.distance
            )
            viewModel.calendarRepository.updateActivityOrSport(params)
        }
        // updateSuccess becomes true only for Result.Success and false for any other result.
        viewModel.updateSuccess.value = response is Result.Success
    }

}
