/*
 * Removes an index from the shared selection list.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class RemoveIndexAction(
    val indexSelectionState: MutableState<SnapshotStateList<Int>>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // On a list of Int, remove(index) removes the first element equal to that value, not the
        // element at that position. A value that is absent leaves the list unchanged, and only one
        // copy of a duplicate is removed.
        indexSelectionState.value.remove(index)
    }
}
