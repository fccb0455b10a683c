/*
 * Internal twin of ToggleFlagAction: each call inverts the held Boolean state.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagAltAction(
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagState.value = !flagState.value
    }
}
