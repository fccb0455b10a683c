/*
 * Text-change callback that stores input of up to 50 characters. Longer input, such as 51
 * characters, leaves nameState at its previous value.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

internal class NameLengthLimitHandler(
    private val nameState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.length <= 50) {
            nameState.value = it
        }
    }
}
