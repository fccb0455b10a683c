/*
 * Callable that flips a boolean state and reports the resulting value to an optional listener.
 */
package workout.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagHandler(
    private val flag: MutableState<Boolean>,
    private val onChanged: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
        onChanged?.invoke(flag.value)
    }
}
