package app.health.weight

import app.health.weight.WeightClassicDetailViewModel.StateEvent

/**
 * Clears both error flags at once, so whichever error dialog is showing is dismissed.
 */
internal fun closeDialog(viewModel: WeightClassicDetailViewModel) {
    viewModel.eventState.value = StateEvent(
        saveDataError = false,
        removeHistoryError = false
    )
}
