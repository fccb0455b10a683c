/*
 * Builds the per-index content of the tag list. Each ItemTag renders as an indented, full-width
 * switch coloured with highlightColor and checked when its id appears in selectedIds. A
 * CardSection follows each switch. Toggling reaches onAddItem or onRemoveItem through an
 * IndexSelectionHandler.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.components.CardSection
import app.ui.components.SwitchItem
import model.ItemTag

internal class TagItemsContent(
    private val items: List<ItemTag>,
    private val selectedIds: List<Int>,
    private val highlightColor: Long,
    private val onAddItem: Function1<Int, Unit>,
    private val onRemoveItem: Function1<Int, Unit>
) {
    /**
     * The index must lie within items. Selection is a linear contains check on selectedIds, and
     * the label is resolved from the tag's string resource during composition.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val tag = items[index]
        val modifierToUse = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp)
            .padding(vertical = 2.dp)
        val isSelected = selectedIds.contains(tag.id)
        val label = stringResource(tag.nameRes)
        val onCheckedChange = remember(onAddItem, onRemoveItem) {
            // Remembered with both callbacks as keys, so the same handler instance is reused
            // across recompositions until either callback changes.
            IndexSelectionHandler(onAddItem, onRemoveItem)
        }
        SwitchItem(
            modifier = modifierToUse,
            label = label,
            id = tag.id,
            checked = isSelected,
            color = highlightColor,
            onCheckedChange = onCheckedChange
        )
        CardSection(Modifier.padding(horizontal = 16.dp, vertical = 2.dp))
    }
}
