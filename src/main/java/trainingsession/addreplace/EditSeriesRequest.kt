/*
 * Loads the editable series of one exercise in a session on the IO dispatcher and stores them in
 * editSeries, or null plus the error on failure.
 */
package trainingsession.addreplace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

class EditSeriesRequest(
    private val viewModel: WorkoutDetailsViewModel,
    private val sessionId: Int,
    private val exerciseId: Long
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.seriesRepository.getEditSeries(sessionId, exerciseId)
        }

        // Cleared before either outcome is stored, so the refresh flag ends whichever way the load
        // went.
        viewModel.refresh.value = false
        if (result is Result.Success) {
            viewModel.editSeries.value = result.data
        } else if (result is Result.Failure) {
            viewModel.editSeries.value = null
            viewModel.error.value = result.exception
        }
    }
}
