/*
 * Collects the selected tags from the shared map and passes them to onConfirm.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zalnerix.common.entities.api.workout.tags.TagItem

class ConfirmTagsAction(
    val tagMapState: MutableState<SnapshotStateMap<String, TagItem>>,
    val onConfirm: (List<TagItem>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // toList makes a separate list, so clearing the map later does not change what was passed
        // on. An empty map gives an empty list.
        val selectedTags = getTagMap(tagMapState)
            .values
            .toList()
        onConfirm(selectedTags)
    }
}
