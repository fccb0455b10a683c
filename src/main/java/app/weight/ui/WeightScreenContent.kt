/*
 * Builds a weighing's classic detail as one scrolling list: a header with back and settings icons,
 * the weight summary, a message and card, the grease and muscle progress bars, a tab row, then the
 * rows of the selected tab. All data arrives as parameters, and taps on icons and tabs go back to
 * the caller through its lambdas. The summary pair carries the detail entries first, for the DATA
 * tab and the weight line, and the health statuses second, for the STATUS tab.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.health.weight.WeightClassicDetailViewModel
import components.BottomButton
import levelresult.ErrorScreenState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import levelresult.LevelResultDialog
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.health.weightgraph.HealthStatus
import app.health.weightgraph.MetricSummary
import app.health.weight.ProgressBarsLegend
import androidx.compose.ui.graphics.Color
import app.ui.components.CardSection
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import app.ui.components.TabsRow
import app.ui.theme.weightMessageTextStyle
import app.ui.theme.weightValueTextStyle

@Composable
fun WeightScreenContent(
    modifier: Modifier = Modifier,
    summary: Pair<List<WeightDataDetails>, List<HealthStatus>>? = null,
    grease: Int,
    muscle: Int,
    listTabs: List<Pair<String, Boolean>>,
    tabSelected: TabsWeightType,
    color: Color,
    onClickTab: (Int) -> Unit,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Every section is its own lazy item, so the header, summary, bars and tabs scroll away with
    // the rows beneath them.
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        this.item {
            HeaderAssistant(
                HeaderAssistantConfig(
                    iconLeft = R.drawable.ic_arrow_left_back,
                    iconRight = R.drawable.ic_configuration,
                    onClickLeftIcon = onBackPressed,
                    onClickRightIcon = onClickSettings
                )
            )
        }
        this.item {
            weightSummary(summary)
        }
        // The grease and muscle values are passed straight to the progress bars as their progress.
        this.item { ProgressBars(grease = grease, muscle = muscle) }
        this.item {
            WeightTabs(
                tabs = listTabs,
                tabSelected = tabSelected,
                color = color,
                onTabSelected = onClickTab
            )
        }
        // Only STATUS and DATA add rows. Any other tab adds none, and so does a null summary, so
        // the list then goes straight from the tabs to the closing spacer.
        when (tabSelected) {
            TabsWeightType.STATUS -> {
                if (summary != null) {
                    val status = summary.second.toMutableList()
                    // One MetricSummary per health status, each padded on three sides, so the rows
                    // stack with 16dp between them.
                    this.items(status) { item ->
                        MetricSummary(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            valueRes = item.statusText,
                            colorRes = item.colorStatus,
                            type = item.type
                        )
                    }
                }
            }
            TabsWeightType.DATA -> {
                if (summary != null) {
                    val details = summary.first
                    // Rows are made by position: each block gets the whole details list and its
                    // index rather than a single entry.
                    this.items(details.size) { index ->
                        WeightDetailsItemsBlock(details, index)
                    }
                }
            }
            else -> Unit
        }
        // This is added after the tab rows in every case, so the list always ends with it.
        this.item { Empty() }
    }
}

@Composable
private fun weightSummary(summary: Pair<List<WeightDataDetails>, List<HealthStatus>>?) {
    // The weight line is shown only when there is a summary, and it is built from the first
    // detail: a value of 72.5 and a symbol of kg give "72.5 kg".
    summary?.let {
        Text(
            text = "${it.first[0].value} ${it.first[0].symbol}",
            modifier = Modifier.padding(start = 16.dp, top = 25.dp, end = 16.dp),
            style = weightValueTextStyle()
        )
    }
    // The message is shown whether or not a summary has arrived.
    Text(
        text = stringResource(id = R.string.txt_weight_good_job),
        modifier = Modifier.padding(start = 16.dp, top = 25.dp, end = 16.dp),
        style = weightMessageTextStyle()
    )
    val cardModifier = Modifier.padding(
        horizontal = 16.dp,
        vertical = 16.dp
    )
    CardSection(
        modifier = cardModifier
    )
}

@Composable
private fun ProgressBars(
    grease: Int,
    muscle: Int
) {
    // The update block sets both bars from the current grease and muscle values, and it runs again
    // when a recomposition brings new ones.
    AndroidViewBinding(
        factory = ProgressBarsInflater,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        update = {
            progressbarGreaseWeightDetails.progress = grease
            progressbarMuscleWeightDetails.progress = muscle
        }
    )
    ProgressBarsLegend(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp))
}

@Composable
private fun WeightTabs(
    tabs: List<Pair<String, Boolean>>,
    tabSelected: TabsWeightType,
    color: Color,
    onTabSelected: (Int) -> Unit
) {
    // The selected index is taken from the tab type's id, so each type's id is used as a position
    // in tabs.
    TabsRow(
        modifier = Modifier.padding(bottom = 16.dp),
        listTabs = tabs,
        selectedIndex = tabSelected.id,
        color = color,
        onClickTab = onTabSelected
    )
}
