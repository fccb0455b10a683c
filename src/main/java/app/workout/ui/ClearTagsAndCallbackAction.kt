/*
 * Removes every selected tag from the shared tag map, then runs the given callback.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zalnerix.common.entities.api.workout.tags.TagItem

class ClearTagsAndCallbackAction(
    val tagMapState: MutableState<SnapshotStateMap<String, TagItem>>,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only the entries are removed and the map object stays the same, so onClick runs after
        // the map is already empty.
        getTagMap(tagMapState).clear()
        onClick()
    }
}
