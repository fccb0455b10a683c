/*
 * Toggles a tag in the filter's selected map, keeping id "-1" exclusive of all other tags, then
 * reapplies the filters.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.tags.TagItem

fun FilterByViewModel.updateSelectedTags(selectedTag: TagItem) {
    val apiTag = selectedTag.id == "-1"
    // Picking "-1" while it is already selected empties the map, and picking it otherwise leaves
    // it as the only entry.
    if (apiTag && selectedTags.containsKey("-1")) {
        selectedTags.clear()
    } else if (selectedTag.id == "-1" && !selectedTags.containsKey("-1")) {
        selectedTags.clear()
        selectedTags[selectedTag.id] = selectedTag
    } else {
        if (selectedTags.containsKey(selectedTag.id) && !selectedTags.containsKey("-1")) {
            selectedTags.remove(selectedTag.id)
        } else if (!selectedTags.containsKey(selectedTag.id) && selectedTags.containsKey("-1")) {
            selectedTags.remove("-1")
            selectedTags[selectedTag.id] = selectedTag
        } else if (!selectedTags.containsKey(selectedTag.id) && !selectedTags.containsKey("-1")) {
            selectedTags[selectedTag.id] = selectedTag
        }
    }
    applyFilters()
}
