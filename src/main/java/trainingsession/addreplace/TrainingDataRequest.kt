/*
 * Fetches the sessions resume on the IO dispatcher, keeps it in the view model's sessionsResume
 * and publishes it, or publishes null on failure.
 */
package trainingsession.addreplace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

class TrainingDataRequest(
    private val viewModel: SessionsTrainingViewModel
) {
    suspend fun execute() {
        val apiCall = withContext(Dispatchers.IO) {
            viewModel.trainingRepository.getSessionsResume()
        }

        if (apiCall is Result.Success) {
            viewModel.sessionsResume = apiCall.data
            viewModel.sessionsResumeLiveData.value = viewModel.sessionsResume
        } else if (apiCall is Result.Failure) {
            // sessionsResume keeps its previous value here.
            viewModel.sessionsResumeLiveData.value = null
        }
    }
}
