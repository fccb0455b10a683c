/*
 * Text-change callback that stores each new string in the given state.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class SetTextStateAction(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
    }
}
