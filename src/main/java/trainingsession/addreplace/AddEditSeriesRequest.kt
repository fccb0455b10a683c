/*
 * Saves one series through the repository on the IO dispatcher, then publishes the outcome to
 * seriesActionResult as a pair tagged ADD.
 */
package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

class AddEditSeriesRequest(
    private val sessionId: Int,
    private val exerciseId: Long,
    private val editSerie: EditSerie,
    private val viewModel: WorkoutDetailsViewModel
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.seriesRepository.addEditSeries(sessionId, exerciseId, editSerie)
        }

        if (result is Result.Success) {
            viewModel.seriesActionResult.value = Pair(SeriesAction.ADD, result.data)
        } else if (result is Result.Failure) {
            // On failure the pair still carries ADD but a null series, so observers tell failure
            // apart by the null.
            viewModel.seriesActionResult.value = Pair(SeriesAction.ADD, null)
        }
    }
}
