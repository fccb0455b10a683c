/*
 * Loads the member's Microfit data on the IO dispatcher and posts it to the download result, or
 * posts null when the repository reports failure.
 */
package app.healthtest

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestMicrofitData(
    private val viewModel: DownloadTestViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getMicrofitData(
                viewModel.loginRepository.getMemberId()
            )
        }

        if (result is Result.Success){
            viewModel.downloadTestResult.value = result.data
        }else if (result is Result.Failure){
            viewModel.downloadTestResult.value = null
        }

    }
}
