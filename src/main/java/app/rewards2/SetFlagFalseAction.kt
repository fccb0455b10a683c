/*
 * Action that sets the shared flag state to false when invoked.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class SetFlagFalseAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
