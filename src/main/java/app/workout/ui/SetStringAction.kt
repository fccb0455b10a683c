/*
 * Writes each received string into the text state, replacing the old value.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class SetStringAction(
    val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
