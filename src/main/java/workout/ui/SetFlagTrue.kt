package workout.ui

import androidx.compose.runtime.MutableState

/**
 * A local helper class that implements the invoke operator
 * to set a mutable state flag to true.
 */
private class SetFlagTrue(private val state: MutableState<Boolean>) : () -> Unit {
    /**
     * Flips the flag only one way; calling it again leaves the state true.
     */
    override fun invoke() {
        state.value = true
    }
}
