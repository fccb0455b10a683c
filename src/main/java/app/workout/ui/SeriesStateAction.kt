/*
 * A no-argument callback that, each time it runs, reads the list currently held in state and
 * passes it to onChange.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SeriesStateAction(
    private val state: MutableState<SnapshotStateList<Int>>,
    private val onChange: (List<Int>) -> Unit
) : () -> Unit {
    override fun invoke() {
        onChange(state.value)
    }
}
