/*
 * Builds the weight health screen as one lazy column: the WeightContentItem block, a fixed item,
 * rows that depend on the tab, then another fixed item. With OBTAINED_DATA each detail gets its
 * own row, and with PHYSICAL_STATE the statuses are paired two per row. Any other section shows
 * only the fixed parts.
 */
package app.weight.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.health.weightgraph.HealthStatus

@Composable
fun showHealthScreen(
    modifier: Modifier = Modifier,
    color: Color,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    weightData: WeightDataPro,
    type: String?,
    healthStatus: List<HealthStatus>,
    healthData: List<WeightDataDetails>,
    regionalConfig: RegionalConfigurationDataSettings,
    listTabs: List<Pair<String, Boolean>>,
    tabSelected: WeightSection,
    onClickTab: (Int) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // type is passed on as the date argument.
        WeightContentItem(
            onBackPressed = onClickBack,
            onClickSettings = onClickSettings,
            weightData = weightData,
            date = type,
            color = color,
            settings = regionalConfig,
            listTabs = listTabs,
            tabSelected = tabSelected,
            onClickTab = onClickTab
        )
        item(content = WeightItemLambdas.firstItemLambda)
        when (tabSelected) {
            WeightSection.OBTAINED_DATA -> {
                // There is one row per detail, and items hands each row its index into healthData.
                items(healthData.size) { index ->
                    WeightDetailsItemsBlock(healthData, index)
                }
            }
            WeightSection.PHYSICAL_STATE -> {
                // The statuses in groups of two, one row each; HealthGroupsItemBlock casts each
                // entry back to its group.
                val list = healthStatus.chunked(2)
                items(list.size) { index ->
                    HealthGroupsItemBlock(list, index)
                }
            }
            else -> {}
        }
        item(content = WeightItemLambdas.secondItemLambda)
    }
}
