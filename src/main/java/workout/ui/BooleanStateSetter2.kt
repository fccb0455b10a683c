/*
 * Wraps a Boolean MutableState so that calling it with a value overwrites that state.
 */
package workout.ui

import androidx.compose.runtime.MutableState

class BooleanStateSetter2(
    val state: MutableState<Boolean>,
) {
    operator fun invoke(it: Boolean) {
        state.value = it
    }
}
