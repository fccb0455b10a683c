package app.weight.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import app.health.weightgraph.HealthStatus

@Composable
fun showHealthScreen(
    modifier: Modifier = Modifier,
    scope: Long,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    weightData: WeightDataPro,
    type: String,
    healthStatus: List<HealthStatus>,
    healthData: List<WeightDataProDetails>,
    regionalConfig: RegionalConfigurationDataSettings,
    listTabs: List<Pair<String, Boolean>>,
    tabSelected: WeightSection,
    onClickTab: (Int) -> Unit
) {
    // Item order is header, leading item, tab content, trailing item; the header is the first
    // item.
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        item {
            WeightContentItem(
                onBackPressed = onClickBack,
                onClickSettings = onClickSettings,
                weightData = weightData,
                date = type,
                startMillis = scope,
                regionalConfig = regionalConfig,
                listTabs = listTabs,
                tabSelected = tabSelected,
                onClickTab = onClickTab
            )
        }
        // firstItemLambda and secondItemLambda are used as item bodies as they stand.
        item(content = firstItemLambda)
        when (tabSelected) {
            WeightSection.METRICS -> {
                items(healthData.size) { index ->
                    WeightDetailsItems(healthData, index)
                }
            }
            WeightSection.HEALTH -> {
                // The copy only snapshots the statuses; the grouping cast is done per item in
                // HealthGroupsItemBlock.
                val list = healthStatus.toMutableList()
                items(list.size) { index ->
                    HealthGroupsItemBlock(list, index)
                }
            }
            else -> {}
        }
        item(content = secondItemLambda)
    }
}
