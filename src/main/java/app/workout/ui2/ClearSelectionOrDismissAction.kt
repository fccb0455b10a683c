/*
 * Two-step dismiss handler: a call with a pending workout action only clears that action; only
 * with nothing pending does it call onDismiss(false).
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout

class ClearSelectionOrDismissAction(
    private val selectionState: MutableState<ActionsInWorkout?>,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (selectionState.value != null) {
            selectionState.value = null
        } else {
            onDismiss(false)
        }
    }
}
