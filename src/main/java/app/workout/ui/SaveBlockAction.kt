/*
 * Reads the name state at click time and passes that value to onSave.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

internal class SaveBlockAction(
    private val nameState: MutableState<String>,
    private val onSave: Function1<String, Unit>
) : Function0<Unit> {
    override fun invoke() {
        val value = nameState.value
        onSave(value)
    }
}
