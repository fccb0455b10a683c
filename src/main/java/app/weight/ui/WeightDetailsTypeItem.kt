/*
 * Draws a tab row with one tab per WeightDataDetailsType and, when chart data is present, a padded
 * full-width weight chart below it. A tab click only reports its index to onTypeSelected; this
 * item never changes selectedType itself.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import dh.WeightChart
import app.ui.components.TabRow
import chart.ChartData
import androidx.compose.ui.graphics.Color

class WeightDetailsTypeItem(
    private val selectedType: Int,
    private val textColor: Long,
    private val onTypeSelected: (Int) -> Unit,
    private val headerImage: ChartData?
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Labels are resolved in enum order and each is paired with true, so a tab's index equals
        // its enum ordinal.
        val list = WeightDataDetailsType.values().map {
            stringResource(it.resourceText) to true
        }
        TabRow(
            listTabs = list,
            selectedIndex = selectedType,
            containerColor = Color(textColor),
            onClickTab = { onTypeSelected(it) }
        )
        // When headerImage is null, no chart row is emitted at all.
        headerImage?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                WeightChart(chartData = it)
            }
        }
    }
}
