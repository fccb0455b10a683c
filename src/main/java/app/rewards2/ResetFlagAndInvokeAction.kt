/*
 * No-argument action that first clears flagState and then calls onDismiss.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class ResetFlagAndInvokeAction(
    private val flagState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
        onDismiss()
    }
}
