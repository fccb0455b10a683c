package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.tags.TagItem

/**
 * Updates the selected filtered tags and applies the filters
 */
internal class UpdateTagsFromDialog(
    viewModel: FilterByViewModel,
    tags: List<TagItem>
) {
    private val viewModel = viewModel

    /**
     * New list of selected filtered tags
     */
    private val tags = tags
    /**
     * Clearing first makes the dialog's list the full selection, so tags left out are deselected;
     * a repeated id keeps the last one.
     */
    fun invoke() {
        viewModel.selectedTags.clear()
        tags.forEach {
            viewModel.selectedTags[it.id] = it
        }
        // Runs once after the map is rebuilt, not per tag.
        viewModel.applyFilters()
    }
}
