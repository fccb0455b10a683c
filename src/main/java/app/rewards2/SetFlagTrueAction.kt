/*
 * Action that writes true into flagState, so Compose readers of that state can recompose.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
