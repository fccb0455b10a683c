/*
 * Adds one lazy-list item per WeightHistoryTypeItem, each drawn as a HistoryRow padded 16 dp
 * horizontally and 8 dp vertically. Both row callbacks return the whole item to the caller.
 */
package app.weight.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.health.weightgraph.HistoryRow
import com.zalnerix.health.viewmodels.WeightHistoryTypeItem

internal fun LazyListScope.WeightItemsContent(
    items: List<WeightHistoryTypeItem>,
    optionsTint: Color,
    onItemClick: (WeightHistoryTypeItem) -> Unit,
    onItemSettings: (WeightHistoryTypeItem) -> Unit
) {
    // Each row shows the entry's date, hour and value in that order.
    items(items) { current ->
        val target = current.dateText
        val clz = current.hourText
        val method = current.valueText
        // Each lambda captures its own current item, so a tap reports the item of the row that was
        // tapped, not an index.
        HistoryRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            dateText = target,
            hourText = clz,
            valueText = method,
            optionsTint = optionsTint,
            onOptionsClick = { onItemSettings(current) },
            onNavToDetail = { onItemClick(current) }
        )
    }
}
