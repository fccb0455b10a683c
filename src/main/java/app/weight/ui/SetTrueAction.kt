/*
 * Wraps a Boolean state as a callback that sets it to true.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(
    private val deleteDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteDialogVisible.value = true
    }
}
