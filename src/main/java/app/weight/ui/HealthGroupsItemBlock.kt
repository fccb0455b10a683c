/*
 * Draws one lazy-list row from a group of health statuses, with the first status as a half-width
 * summary. The second status fills the other half, or that half stays empty when the group holds a
 * single status.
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

@Composable
internal fun LazyItemScope.HealthGroupsItemBlock(
    listSpecification: List<Any?>,
    index: Int,
) {
    // each entry of the list is a group of statuses shown side by side
    val currentList = listSpecification[index] as List<HealthStatus>
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ){
        // first() would throw on an empty group, which chunked(2) in showHealthScreen never
        // produces.
        MetricSummary(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
            valueRes = currentList.first().statusText,
            colorRes = currentList.first().colorStatus,
            type = currentList.first().type
        )
        // Only indexes 0 and 1 are read, so any further entries in a group are not shown.
        if (currentList.size > 1){
            MetricSummary(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                valueRes = currentList[1].statusText,
                colorRes = currentList[1].colorStatus,
                type = currentList[1].type
            )
        }else{
            // Filling the second weight-1 slot keeps a lone status at half width instead of
            // stretching it across the row.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
            )
        }
    }
}
