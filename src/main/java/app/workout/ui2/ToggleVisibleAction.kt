/*
 * Callable object that sets its boolean state to the negation of isExpanded applied to that state.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.ui.isExpanded

class ToggleVisibleAction(val visibleState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        visibleState.value = !isExpanded(visibleState)
    }
}
