/*
 * Wraps a slot's composable so it composes inside a ReusableContentHost toggled by the slot
 * state's activeState value.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContentHost

public class ConditionalContent(
    public val state: SubcomposeLayoutState.SlotState,
    public val content: @Composable () -> Unit
) {
    @Composable
    public operator fun invoke() {
        ReusableContentHost(state.activeState.value) {
            content()
        }
    }
}
