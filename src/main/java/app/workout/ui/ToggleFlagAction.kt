/*
 * No-argument callback that flips a Boolean state between true and false.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class ToggleFlagAction(
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagState.value = !flagState.value
    }
}
