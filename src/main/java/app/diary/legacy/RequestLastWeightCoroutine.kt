/*
 * Fetches the current weight on the IO dispatcher and publishes it to the view model's
 * currentWeight event. The nested class makes the repository call, and the outer run switches
 * threads and maps the result.
 */
package app.diary.legacy

import app.result.Result
import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestLastWeightCoroutine(val viewModel: LegacyLastWeightViewModel) {
    suspend fun run() {
        // Only the repository call runs on IO; withContext then returns to the caller's dispatcher
        // before currentWeight is assigned.
        val requestLastWeightResultAsync = withContext(Dispatchers.IO) {
            RequestLastWeightResultCoroutine(viewModel).run()
        }
        when (requestLastWeightResultAsync) {
            is Result.Success -> {
                viewModel.currentWeight.value = requestLastWeightResultAsync.data
            }
            is Result.Failure -> {
                // A failure publishes null rather than leaving the old value, so observers always
                // get a reply.
                viewModel.currentWeight.value = null
            }
        }
    }

    class RequestLastWeightResultCoroutine(val viewModel: LegacyLastWeightViewModel) {
        suspend fun run(): Result<CurrentWeightData> {
            return viewModel.currentWeightRepository.getCurrentWeight()
        }
    }
}
