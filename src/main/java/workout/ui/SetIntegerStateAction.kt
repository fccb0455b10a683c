/*
 * Index callback that writes each received index into the held integer state.
 */
package workout.ui

import androidx.compose.runtime.MutableState

internal class SetIntegerStateAction(
    private val state: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        state.value = index
    }
}
