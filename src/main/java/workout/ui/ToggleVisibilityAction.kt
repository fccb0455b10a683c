/*
 * Each call inverts the held Boolean state, so two calls restore the original value.
 */
package workout.ui

import androidx.compose.runtime.MutableState

internal class ToggleVisibilityAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = state.value.not()
    }
}
