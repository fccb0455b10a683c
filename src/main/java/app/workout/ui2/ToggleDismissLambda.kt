/*
 * Handles a back or dismiss tap in two stages. If the state still returns a selected item, the
 * first call only clears it; once it is empty, the next call reports onDismiss(false).
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout

class ToggleDismissLambda(private val nullItemsToNotify: MutableState<ActionsInWorkout?>, private val onDismiss: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        if (nullItemsToNotify.readSelectedItem() != null) {
            nullItemsToNotify.value = null
        } else {
            onDismiss(false)
        }
    }
}
