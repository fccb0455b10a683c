/*
 * No-argument callback whose only effect is writing false to flagState.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class SetFlagFalseCallback(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
