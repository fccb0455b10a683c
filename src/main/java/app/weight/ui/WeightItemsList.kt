/*
 * Draws one lazy-list row from a list of rows, each row holding HealthStatus entries. Each row
 * shows up to two MetricSummary cells of equal weight.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.health.weightgraph.HealthStatus
import app.health.weightgraph.MetricSummary

class WeightItemsList(
    private val items: List<List<HealthStatus>>
) {
    /**
     * The index must be valid for items, and the row at that index must be non-empty, because
     * item[0] is read unconditionally. Entries after the second are not drawn.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
        ) {
            MetricSummary(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                valueRes = item[0].statusText,
                colorRes = item[0].colorStatus,
                type = item[0].type
            )
            if (item.size > 1) {
                MetricSummary(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    valueRes = item[1].statusText,
                    colorRes = item[1].colorStatus,
                    type = item[1].type
                )
            } else {
                // A weighted Spacer takes the second slot, so a row with one entry keeps its cell
                // at half the width instead of stretching.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp)
                )
            }
        }
    }
}
