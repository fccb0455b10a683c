/*
 * Runs action, then sets flag true; an exception from action leaves flag unchanged.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class ActionThenSetTrue(private val flag: MutableState<Boolean>, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
        flag.value = true
    }
}
