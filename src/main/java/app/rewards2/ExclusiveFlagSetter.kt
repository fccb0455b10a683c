package app.rewards2

import androidx.compose.runtime.MutableState

/**
 * Sets onTrueState to true when invoked with true, otherwise sets onFalseState to true.
 */
class ExclusiveFlagSetter(
    val onTrueState: MutableState<Boolean>,
    val onFalseState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Only ever sets a flag to true; neither flag is cleared here, so resetting them is left to
     * the caller.
     */
    override fun invoke(current: Boolean) {
        if (current) onTrueState.value = true else onFalseState.value = true
    }
}
