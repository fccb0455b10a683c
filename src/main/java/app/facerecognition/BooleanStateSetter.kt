/*
 * Wraps a Compose MutableState as a function that stores each Boolean it receives.
 */
package app.facerecognition

import androidx.compose.runtime.MutableState

class BooleanStateSetter(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
