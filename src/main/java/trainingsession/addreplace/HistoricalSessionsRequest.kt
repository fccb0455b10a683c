package trainingsession.addreplace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * Loads the history of one exercise of a workout and hands the outcome to the view model's
 * historicalSessions.
 */
class HistoricalSessionsRequest(
    private val viewModel: HistoricalSessionsViewModel,
    private val idWorkoutHeader: Int,
    private val idExercise: Int
) {
    suspend fun execute() {
        // The repository call runs on the IO dispatcher; the branches below run back on the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            viewModel.historicalSessionsRepository.getHistoricalSessions(idWorkoutHeader, idExercise)
        }

        if (result is Result.Success) {
            viewModel.historicalSessions.value = result.data
        } else if (result is Result.Failure) {
            // A failure is reported as null, so observers must treat null as "load failed", not an
            // empty list.
            viewModel.historicalSessions.value = null
        }
    }
}
