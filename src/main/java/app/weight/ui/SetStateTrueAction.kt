/*
 * Sets the wrapped Boolean state to true whenever it is invoked.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState

class SetStateTrueAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
