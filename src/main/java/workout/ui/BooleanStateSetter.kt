package workout.ui

import androidx.compose.runtime.MutableState

/**
 * A local helper class that implements the invoke operator for a Boolean parameter;
 * it ignores the argument and sets the state to true.
 */
private class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so even false sets the state to true.
     */
    override fun invoke(it: Boolean) {
        state.value = true
    }
}
