/*
 * After a one-second delay, publishes showError as the flag and enableButton as UiState.validated;
 * enabledButton and error stay false.
 */
package app.dalvotix.viewmodel

import kotlinx.coroutines.delay

class SetIsEnableValidateContinuation(
    private val viewModel: DalvoTixDetailsViewModel,
    private val showError: Boolean,
    private val enableButton: Boolean
) {
    suspend operator fun invoke() {
        delay(1000)
        viewModel.mutableUiState.value =
            showError to DalvoTixDetailsViewModel.UiState(validated = enableButton)
    }
}
