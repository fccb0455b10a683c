/*
 * Appends an index to the shared selection list.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class AddIndexAction(
    val indexSelectionState: MutableState<SnapshotStateList<Int>>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The selection is a plain list, so adding an index that is already present stores it
        // twice.
        indexSelectionState.value.add(index)
    }
}
