/*
 * Deletes one weighing history entry on the IO dispatcher, then sets the loading state to true
 * only when the repository reports success.
 */
package app.healthtest

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveWeighingHistoryRegistry(
    private val viewModel: WeightHistoryViewModel,
    private val registryId: String
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.removeWeighingHistoryRegistry(registryId.toInt())
        }
        viewModel.loadingState.value = result is Result.Success
    }
}
