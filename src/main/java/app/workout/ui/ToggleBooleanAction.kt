/*
 * Flips a boolean state on each call, so false becomes true and true becomes false.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(
    val toggleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
    }
}
