package trainingsession.addreplace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * Loads one page of historical sessions and hands the outcome to the view model's
 * historicalSessions.
 */
class HistoricalSessionsRequest(
    private val viewModel: HistoricalSessionsViewModel,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun execute() {
        // The repository call runs on the IO dispatcher; the branches below run back on the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            viewModel.historicalSessionsRepository.getHistoricalSessions(page, pageSize)
        }

        if (result is Result.Success) {
            viewModel.historicalSessions.k(result.data)
        } else if (result is Result.Failure) {
            // A failure is reported as null, so observers must treat null as "load failed", not an
            // empty list.
            viewModel.historicalSessions.k(null)
        }
    }
}
