/*
 * Captures every argument of one BlockContent call so the call can be made later from a stored
 * object; invoke forwards the callbacks, selected id, padding and both id lists unchanged.
 */
package app.workout.ui

import androidx.compose.runtime.Composable

class BlockContentDelegate(
    private val onBackClick: () -> Unit,
    private val selectedId: Long,
    private val padding: Long,
    private val itemIds: List<Int>,
    private val itemIdsAlt: List<Int>,
    private val onAddClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onItemLongClick: (Int) -> Unit,
    // Change flags of the original call, handed back to the composer on recomposition
    private val flags: Int
) {
    @Composable
    fun invoke() {
        // Each invoke reads the fields fixed at construction, so new values need a new delegate.
        BlockContent(
            onBackClick = onBackClick,
            selectedId = selectedId,
            padding = padding,
            itemIds = itemIds,
            itemIdsAlt = itemIdsAlt,
            onAddClick = onAddClick,
            onSaveClick = onSaveClick,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        )
    }
}
