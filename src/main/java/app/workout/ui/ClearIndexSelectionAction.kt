/*
 * Empties the shared index selection, then runs the clear callback.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ClearIndexSelectionAction(
    val indexSelectionState: MutableState<SnapshotStateList<Int>>,
    val onClearClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The selection is cleared first, so onClearClick already sees an empty list.
        indexSelectionState.value.clear()
        onClearClick()
    }
}
