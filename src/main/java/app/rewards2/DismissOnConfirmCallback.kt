/*
 * Bridges a boolean dialog result: true runs onConfirm, while false sets visibleState back to
 * true.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class DismissOnConfirmCallback(
    private val visibleState: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) onConfirm() else visibleState.value = true
    }
}
