/*
 * Callable wrapper that writes each Int it receives into the held Compose state.
 */
package app.profile2

import androidx.compose.runtime.MutableState

class IntStateSetter(private val state: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
