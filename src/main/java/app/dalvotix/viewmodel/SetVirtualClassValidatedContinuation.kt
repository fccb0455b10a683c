/*
 * Validates a virtual class through the repository on the IO dispatcher, then publishes the
 * outcome on the caller's context.
 */
package app.dalvotix.viewmodel

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetVirtualClassValidatedContinuation(
    private val viewModel: DalvoTixDetailsViewModel,
    private val virtualClassId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ValidatedResultContinuation(viewModel, virtualClassId).invoke()
        }
        when (result) {
            is Result.Success -> {
                // Success clears the flag and sets validated; failure sets the flag and error.
                // Either way the other UiState fields reset to false, so enabledButton never
                // survives this call.
                viewModel.mutableUiState.value =
                    false to DalvoTixDetailsViewModel.UiState(validated = true)
            }
            is Result.Failure -> {
                viewModel.mutableUiState.value =
                    true to DalvoTixDetailsViewModel.UiState(error = true)
            }
        }
    }

    private class ValidatedResultContinuation(
        private val viewModel: DalvoTixDetailsViewModel,
        private val virtualClassId: Int
    ) {
        suspend operator fun invoke() = viewModel.virtualRepository
            .validateVirtualClass(virtualClassId)
    }
}
