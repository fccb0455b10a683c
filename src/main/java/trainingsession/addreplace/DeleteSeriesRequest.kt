/*
 * Deletes one series through the repository on the IO dispatcher, then publishes a DELETE-tagged
 * pair to seriesActionResult.
 */
package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

class DeleteSeriesRequest(
    private val sessionId: Int,
    private val exerciseId: Long,
    private val editSerie: EditSerie,
    private val viewModel: WorkoutDetailsViewModel
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.seriesRepository.deleteEditSeries(sessionId, exerciseId, editSerie)
        }

        if (result is Result.Success) {
            // Success echoes back the requested editSerie rather than repository data, so
            // observers learn which series went; failure sends null instead.
            viewModel.seriesActionResult.value = Pair(SeriesAction.DELETE, editSerie)
        } else if (result is Result.Failure) {
            viewModel.seriesActionResult.value = Pair(SeriesAction.DELETE, null)
        }
    }
}
