package app.weight.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.health.weightgraph.HistoryRow
import app.health.weight.WeightHistoryItem

/**
 * Emits one lazy row per history entry; an empty list adds no rows.
 */
internal fun LazyListScope.WeightItemsContent(
    items: List<WeightHistoryItem>,
    animationDuration: Long,
    onItemClick: (WeightHistoryItem) -> Unit,
    onItemSettings: (WeightHistoryItem) -> Unit
) {
    // Each row's text comes straight from the entry's className, fileName and lineNumber, shown as
    // date, hour and value in that order.
    items(items) { current ->
        val target = current.className
        val clz = current.fileName
        val method = current.lineNumber
        HistoryRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            dateText = target,
            hourText = clz,
            valueText = method,
            animationDuration = animationDuration,
            onClick = { onItemClick(current) },
            onSettings = { onItemSettings(current) }
        )
    }
}
