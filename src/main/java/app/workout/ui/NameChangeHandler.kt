/*
 * Text-change callback that stores each new string in nameState as is, with no length or content
 * check.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(
    private val nameState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        nameState.value = it
    }
}
