/*
 * Zero-argument callback that sets the captured Boolean state to true.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
