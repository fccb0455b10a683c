/*
 * Fetches the observations stored for one exercise detail on the IO dispatcher and writes them
 * into the view model's errorMessage holder; execute suspends, so it must run inside a coroutine.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal class ObservationsInCalendarRegisterCoroutine(
    private val viewModel: RegisterActivityInCalendarViewModel,
    private val exercise: Exercise,
) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            viewModel.calendarRepository.getObservationsByExerciseDetail(exercise.idExerciseDetail)
        }
        if (response is Result.Success) {
            viewModel.errorMessage.value = response.data
        } else {
            // Any non-success result clears the holder to null instead of keeping an earlier
            // value.
            viewModel.errorMessage.value = null
        }
    }
}
