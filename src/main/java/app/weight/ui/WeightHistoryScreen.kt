/*
 * Builds the weight history screen: a list with top bar, title, period tabs, chart and entries,
 * wrapped in a modal bottom sheet of per-entry options, plus a delete confirmation dialog and an
 * error dialog. Data comes from two flows collected from the view model. Remembered local state
 * holds the selected entry, delete dialog visibility and the current tab. Opening an entry's
 * options stores it as the selection and shows the sheet, and sheet actions run through
 * ActionLauncher. A confirmed delete asks the view model to remove that entry by id.
 */
package app.weight.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import com.zalnerix.health.viewmodels.WeightHistoryTypeItem
import app.options.ItemAction
import app.options.ItemOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog

/**
 * Screen entry point. It reads colors from the view model's settings repository and passes the
 * navigation callbacks down to both the sheet actions and direct entry taps.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeightHistoryMainScreen(
    weigingHistoryViewModel: WeigingHistoryViewModel,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit,
    onNavToClassicWeightDetail: (WeightUnitData, Boolean) -> Unit,
    onNavToWeightProDetail: (String) -> Unit
) {
    val weightHistoryUiState by weigingHistoryViewModel.weightHistoryUiState.collectAsState()
    val stateEventUiState by weigingHistoryViewModel.stateEventUiState.collectAsState()
    val scope = rememberCoroutineScope()
    val settings = weigingHistoryViewModel.settingsRepository
    val colorBarChart = settings.colors.primaryColor()
    val colorBarChartBackground = settings.colors.secondaryColor()
    // Shared by the sheet's option map, the action handler and the delete dialog. It is set when
    // an entry is opened and cleared after navigation or when the dialog closes.
    val selectedWeigh = remember { mutableStateOf<WeightUnitData?>(null) }
    val deleteDialogVisible = remember { mutableStateOf(false) }
    // Serves both as the selected tab and as the typeTimeStamp passed on every reload. It is
    // remembered so a resume reloads the same period.
    val indexTab = remember { mutableStateOf(0) }
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Delete maps to true only for a selected entry whose weighingType is 5, 7 or 8,
                // and to false with no selection. For example, an entry of type 6 gets details
                // true and delete false.
                ItemOptions(
                    listOptions = mapOf(
                        ItemAction.SHOW_DETAILS to true,
                        ItemAction.DELETE to (
                            selectedWeigh.value != null &&
                                (
                                    selectedWeigh.value?.weighingType == 5 ||
                                        selectedWeigh.value?.weighingType == 7 ||
                                        selectedWeigh.value?.weighingType == 8
                                    )
                            )
                    ),
                    onActionClick = ActionLauncher(
                        sheetState = modalBottomSheetState,
                        selectedWeight = selectedWeigh,
                        deleteDialogVisible = deleteDialogVisible,
                        onNavToWeightProDetail = onNavToWeightProDetail,
                        onNavToClassicWeightDetail = onNavToClassicWeightDetail,
                        scope = scope
                    )
                )
            }
        },
        sheetState = modalBottomSheetState,
        modifier = Modifier.fillMaxSize(),
        content = {
            if (stateEventUiState.loading) {
                // While loading, a centered spinner in the chart color replaces the whole list.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorBarChart
                    )
                }
            } else {
                // A null history list becomes empty, which makes the content show its no-data
                // item.
                WeightHistoryContent(
                    stringResource(id = R.string.txt_weiging_history_title),
                    weightHistoryUiState.chartData,
                    weightHistoryUiState.weigingHistoryList ?: emptyList(),
                    indexTab.value,
                    colorBarChart,
                    colorBarChartBackground,
                    { index ->
                        indexTab.value = index
                        // Switching tabs reloads history, passing the tab index as typeTimeStamp.
                        weigingHistoryViewModel.loadWeightHistory(typeTimeStamp = index)
                    },
                    onClickSettings,
                    onBackPressed,
                    { id ->
                        selectedWeigh.value = weigingHistoryViewModel.findWeightUnitById(id)
                        // show suspends, so it runs in the remembered scope. The selection is set
                        // just before so the sheet's options read the tapped entry.
                        scope.launch { modalBottomSheetState.show() }
                    },
                    { id ->
                        selectedWeigh.value = weigingHistoryViewModel.findWeightUnitById(id)
                        // A plain tap navigates at once without the sheet. Here the selection is
                        // left set.
                        handleWeightItemClick(
                            data = selectedWeigh.value,
                            onNavToWeightProDetail = onNavToWeightProDetail,
                            onNavToClassicWeightDetail = onNavToClassicWeightDetail
                        )
                    }
                )
            }
        }
    )
    // Shown while deleteDialogVisible is true. Both buttons clear the selection and hide the
    // dialog, so it cannot reopen with a stale entry.
    LevelResultDialog(
        isVisible = deleteDialogVisible.value,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_delete_measure),
            body = stringResource(id = R.string.txt_info_delete_measure),
            primaryText = stringResource(id = R.string.btn_txt_yes),
            secondaryText = stringResource(id = R.string.btn_txt_no),
            onPrimary = {
                selectedWeigh.value?.let {
                    // Removal is requested by the entry's id, only when a selection exists.
                    weigingHistoryViewModel.removeWeigingHistoryRegistry(id = it.id)
                }
                selectedWeigh.value = null
                deleteDialogVisible.value = false
            },
            onSecondary = {
                selectedWeigh.value = null
                deleteDialogVisible.value = false
            }
        ),
        type = LevelResultScreen.WARNING
    )
    // Visibility follows the view model's removeWeigingHistoryRegistryError flag. Accepting calls
    // closeDialog on the view model.
    LevelResultDialog(
        isVisible = stateEventUiState.removeWeigingHistoryRegistryError,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.txt_generic_error_message),
            primaryText = stringResource(id = R.string.btn_txt_accept),
            onPrimary = {
                weigingHistoryViewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.ERROR
    )
    // On each ON_RESUME event, history is reloaded for the tab held in indexTab. Other lifecycle
    // events are ignored.
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME ->
                weigingHistoryViewModel.loadWeightHistory(typeTimeStamp = indexTab.value)
            else -> {}
        }
    }
}

/**
 * Fills a LazyColumn in a fixed order: top bar and title, then either the tabs with the chart, a
 * placeholder, the entries and a trailing spacer, or a single no-data item when the list is empty.
 * Entry taps and option taps forward the entry's idItemWeightData string to onNavToDetail and
 * onBottomSheet. The tab index is passed through as selectedType.
 */
@Composable
fun WeightHistoryContent(
    titleText: String,
    chartData: ChartData?,
    weigingHistoryList: List<WeightHistoryTypeItem>,
    indexTab: Int = 0,
    colorBarChart: Color,
    colorBarChartBackground: Color,
    onChangeTab: (Int) -> Unit,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit,
    onBottomSheet: (String) -> Unit,
    onNavToDetail: (String) -> Unit
) {
    LazyColumn(
        content = {
            item {
                WeightTopBarItem(
                    onBackPressed = onBackPressed,
                    onSettingsClick = onClickSettings
                ).content(this)
            }
            item {
                WeightTitleItem(
                    title = titleText
                ).content(this)
            }
            if (weigingHistoryList.isNotEmpty()) {
                item {
                    // Inside with, this refers to the WeightDetailsTypeItem, so the outer item
                    // scope is saved here to act as the receiver of invoke.
                    val itemScope = this
                    // The chart color is handed over as an ARGB value widened to Long.
                    with(
                        WeightDetailsTypeItem(
                            selectedType = indexTab,
                            textColor = colorBarChart.toArgb().toLong(),
                            onTypeSelected = onChangeTab,
                            headerImage = chartData
                        )
                    ) { itemScope.invoke() }
                }
                item(content = placeholderComposable)
                WeightItemsContent(
                    items = weigingHistoryList,
                    optionsTint = colorBarChart,
                    onItemClick = { onNavToDetail(it.idItemWeightData) },
                    onItemSettings = { onBottomSheet(it.idItemWeightData) }
                )
                item(content = spacerComposable)
            } else {
                item(content = noDataComposable)
            }
        }
    )
}

/**
 * Routes an entry to a detail screen and does nothing for null. Type 8 goes to the pro screen by
 * id. Other types go to the classic screen with a flag that follows the same 5, 7 or 8 test the
 * sheet uses for delete. For example, type 5 gives classic with true and type 2 gives classic with
 * false.
 */
fun handleWeightItemClick(
    data: WeightUnitData?,
    onNavToWeightProDetail: (String) -> Unit,
    onNavToClassicWeightDetail: (WeightUnitData, Boolean) -> Unit
) {
    data?.let {
        when (it.weighingType) {
            // Weighing type 8 opens the pro detail screen by id
            8 -> onNavToWeightProDetail(it.id)
            else -> onNavToClassicWeightDetail(it, it.weighingType == 5 || it.weighingType == 7 || it.weighingType == 8)
        }
    }
}
