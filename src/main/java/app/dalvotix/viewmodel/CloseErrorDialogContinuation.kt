/*
 * Resets the details state to defaults with the flag true, synchronously.
 */
package app.dalvotix.viewmodel

class CloseErrorDialogContinuation(private val viewModel: DalvoTixDetailsViewModel) {
    operator fun invoke() {
        viewModel.mutableUiState.value = true to DalvoTixDetailsViewModel.UiState()
    }
}
