/*
 * Fills a lazy list with one FilterItemContent header followed by a row for each GymItem value,
 * sorted by order and drawn by TagItemsContent using the stored ids and callbacks.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.gym.GymItem

internal class WorkoutListContent(
    private val onAddClick: () -> Unit,
    private val itemIds: List<Int>,
    private val selectedId: Long,
    private val onItemClick: (Int) -> Unit,
    private val onItemLongClick: (Int) -> Unit,
    private val padding: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            FilterItemContent(onAddClick)
        }
        // Sorted again on every invoke; index i in the rows below maps to sortedItems[i].
        val sortedItems = GymItem.values().sortedWith(ItemOrderComparator())
        scope.items(
            count = sortedItems.size,
            contentType = IndexedItemMapper(sortedItems, NullResultMapper),
            itemContent = { index ->
                TagItemsContent(sortedItems, itemIds, selectedId, onItemClick, onItemLongClick)
                    .content(this, index)
            }
        )
    }
}
