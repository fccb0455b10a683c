/*
 * A callable that persists the view model's selected center, if one exists, and then runs
 * onConfirm.
 */
package app.ads.ui

import viewmodels.SelectMyCenterViewModel

class CenterConfirmAction(
    private val viewModel: SelectMyCenterViewModel,
    private val onConfirm: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectedCenter?.let {
            viewModel.centersRepository.saveCenter(it)
        }
        // This runs even when nothing is selected.
        onConfirm()
    }
}
