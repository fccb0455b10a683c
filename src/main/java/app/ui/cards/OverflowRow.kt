package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * Places [content] children in rows, starting a new row when a child does not fit
 * the available width. When a new row would exceed the maximum height, trailing
 * children are replaced by a single [moreItemsView] that receives the number of
 * hidden items.
 */
@Composable
internal fun OverflowRow(
    modifier: Modifier = Modifier,
    spaceBetween: Dp,
    moreItemsView: @Composable (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) { constraints: Constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        var position = IntOffset.Zero
        val spacingPx = spaceBetween.toPx().toInt()
        val measurables = subcompose("content", content)
        val placeables = mutableListOf<Pair<Placeable, IntOffset>>()

        // True when this is not the first item of its row and it crosses the right edge
        fun Placeable.overflowsRow(): Boolean =
            position.x > 0f && position.x + width > childConstraints.maxWidth

        for (index in measurables.indices) {
            val placeable = measurables[index].measure(childConstraints)
            if (placeable.overflowsRow()) {
                // The next row's y is taken from the tallest child of the current row, so rows of
                // mixed heights use that child's height as the row step.
                val rowHeight = placeables.filter { it.second.y == position.y }.maxOfOrNull { it.first.height } ?: 0
                val nextRowY = position.y + rowHeight + spacingPx
                // Checks whether a second full row at nextRowY would pass maxHeight; if so, no new
                // row is started and the overflow view takes over.
                if (placeable.height + nextRowY > childConstraints.maxHeight) {
                    // No room for another row: drop trailing items until the "more items" view fits
                    var moreItemsPlaceable: Placeable
                    do {
                        // Each pass counts every item not yet placed, so removing a placed item
                        // raises the count by one before the view is measured again.
                        val hiddenCount = measurables.size - placeables.size
                        // The slot key is the hidden count, so each count gets its own composition
                        // and the text can change across passes.
                        moreItemsPlaceable = subcompose(hiddenCount) { moreItemsView(hiddenCount) }[0]
                            .measure(childConstraints)
                        val overflows = moreItemsPlaceable.overflowsRow()
                        if (overflows) {
                            // The removed item's offset becomes the slot for the overflow view.
                            // The loop stops once the view fits or no earlier item on the row
                            // remains, because overflowsRow is false at x = 0.
                            position = placeables.removeLast().second
                        }
                    } while (overflows)
                    placeables.add(moreItemsPlaceable to position)
                    break
                }
                position = IntOffset(0, nextRowY)
            }
            placeables.add(placeable to position)
            position = position.copy(x = position.x + placeable.width + spacingPx)
        }
        val width = maxOf(
            constraints.minWidth,
            placeables.maxOfOrNull { (placeable, offset) -> placeable.width + offset.x } ?: 0
        )
        val lastItem = placeables.lastOrNull()
        val height = maxOf(
            constraints.minHeight,
            if (lastItem != null) lastItem.first.height + lastItem.second.y else 0
        )
        layout(width, height) {
            placeables.forEach { (placeable, offset) ->
                placeable.place(offset.x, offset.y)
            }
        }
    }
}
