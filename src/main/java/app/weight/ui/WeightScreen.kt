/*
 * Two composable weight screens, each backed by a Koin-supplied view model built from the incoming
 * weight data. The classic overload collects the view model's detail and event flows. It shows a
 * spinner while loading, then a tabbed detail with a save button, and it navigates or raises an
 * error dialog from the event state. The pro overload keeps the selected section and the error
 * dialog flag in local remembered state and learns the save outcome through a callback. Both
 * reload their data on every ON_RESUME.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.health.weight.WeightDetailsProViewModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.health.weightgraph.HealthStatus
import app.health.weight.ProgressBarsLegend
import app.ui.components.CardSection
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import app.ui.components.TabsRow
import app.ui.theme.weightMessageTextStyle
import app.ui.theme.weightValueTextStyle

/**
 * Classic entry point: a null weightData makes the screen back out and skip the content, the error
 * dialog and the resume reload.
 */
@Composable
fun WeightScreen(
    weightData: WeightData?,
    weightViewModel: WeightClassicDetailViewModel = getViewModel { parametersOf(weightData, "") },
    onClickSettings: () -> Unit,
    onNavSuccess: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Both flows are collected as Compose state, so any new emission recomposes the screen.
    val detailState by weightViewModel.detailStateFlow.collectAsState()
    val eventState by weightViewModel.eventFlow.collectAsState()

    // Colors come from the view model's settings repository; primary tints the spinner and button,
    // secondary the button text.
    val settingsLocalRepository = weightViewModel.settingsRepository
    val primaryColor = settingsLocalRepository.colors.primaryColor()
    val secondaryColor = settingsLocalRepository.colors.secondaryColor()

    val optionsMenuItems = TabsWeightType.entries

    // One label per TabsWeightType entry, in declaration order, each marked true; this order must
    // match the index TabSelectionHandler maps back to an entry.
    val switchOptions = optionsMenuItems.map { menuItem ->
        Pair(
            first = stringResource(id = menuItem.resourceString),
            second = true
        )
    }

    // Remembered across recompositions and starting on the DATA tab; the handler built below
    // writes it and the content reads its value.
    val selectedWeightType = remember {
        mutableStateOf(TabsWeightType.DATA)
    }

    // onNavSuccess fires once each time saveDataSuccess becomes true.
    LaunchedEffect(eventState.saveDataSuccess) {
        if (eventState.saveDataSuccess) {
            onNavSuccess()
        }
    }

    // The success effect above is still composed on this path; the back callback runs once, keyed
    // on Unit, and the early return skips everything after it.
    if (weightData == null) {
        LaunchedEffect(Unit) { onBackPressed() }
        return
    }
    // While loading, only a centered spinner in the primary color is drawn; the error dialog below
    // is still composed.
    if (eventState.loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = primaryColor,
            )
        }
    } else {
        // With loading finished but no weightDetail yet, nothing is drawn here; missing grease or
        // muscle progress values fall back to 0.
        detailState.weightDetail?.let { weightDetail ->
            Scaffold(
                bottomBar = {
                    BottomButton(
                        text = stringResource(id = R.string.txt_btn_save_weighing),
                        backgroundColor = primaryColor,
                        textColor = secondaryColor,
                        onClick = WeightScreenRetry(weightViewModel),
                    )
                },
            ) { paddingValues ->
                WeightScreenContent(
                    Modifier.padding(paddingValues),
                    weightDetail,
                    detailState.progressbarGreaseWeightDetails ?: 0,
                    detailState.progressbarMuscleWeightDetails ?: 0,
                    switchOptions,
                    selectedWeightType.value,
                    primaryColor,
                    remember(selectedWeightType) { TabSelectionHandler(selectedWeightType) },
                    onClickSettings,
                    onBackPressed,
                )
            }
        }
    }
    // The dialog shows while saveDataError is true; its accept button asks the view model to close
    // it, so hiding it goes through the event state.
    val errorOps = stringResource(id = R.string.txt_ops)
    val errorSomething =
        stringResource(id = R.string.txt_something_didnt_go_well)
    val errorMessage = stringResource(id = R.string.txt_generic_error_message)
    val errorbtntext = stringResource(id = R.string.btn_txt_accept)
    LevelResultDialog(
        isVisible = eventState.saveDataError,
        dialogScreenConfig = ErrorScreenState(
            title = errorOps,
            subtitle = errorSomething,
            body = errorMessage,
            primaryText = errorbtntext,
            onPrimary = { weightViewModel.closeDialog() }
        ),
        type = LevelResultScreen.ERROR,
    )

    // Every ON_RESUME reloads the details; other lifecycle events are ignored.
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> weightViewModel.loadWeightDetails()
            else -> Unit
        }
    }
}

/**
 * Pro entry point: weightData is non-null and passed alone to the view model; the selected section
 * and dialog visibility live in remembered local state.
 */
@Composable
fun WeightScreen(
    weightData: WeightDataPro,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    onNavSuccess: () -> Unit,
    viewModel : WeightDetailsProViewModel = getViewModel(parameters = { parametersOf(weightData) })
) {
    val primaryColor = viewModel.settingsRepository.colors.primaryColor()
    val textColor = viewModel.settingsRepository.colors.secondaryColor()
    val selectedMeasure = remember { mutableStateOf(WeightSection.OBTAINED_DATA) }
    // One enabled label per WeightSection, in declaration order, for the section switcher.
    val weightTypeList: List<Pair<String, Boolean>> =
        WeightSection.values().map { stringResource(it.labelRes) to true }
    val showErrorDialog = remember { mutableStateOf(false) }
    val healthUIState by viewModel.uiState.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            BottomButton(
                text = stringResource(R.string.txt_btn_save_weighing),
                backgroundColor = primaryColor,
                textColor = textColor,
                onClick = {
                    viewModel.saveWeighing { success ->
                        if (success) {
                            // saveWeighing reports the outcome through this callback; true
                            // navigates away, false raises the error dialog below.
                            onNavSuccess()
                        } else {
                            showErrorDialog.value = true
                        }
                    }
                }
            )
        }
    ) { paddingValue ->
        // Today's date, formatted with the user's regional date pattern
        val date =
            SimpleDateFormat(viewModel.settingsRepository.getRegionalSettings().date, Locale.getDefault())
                .format(Calendar.getInstance().time)
        // The date is recomputed whenever this content recomposes; the handler is remembered per
        // state object, so recompositions pass the same instance.
        showHealthScreen(
            Modifier.padding(paddingValue),
            primaryColor,
            onClickBack,
            onClickSettings,
            weightData,
            date,
            healthUIState.healthStatus,
            healthUIState.healthData,
            viewModel.settingsRepository.getRegionalSettings(),
            weightTypeList,
            selectedMeasure.value,
            remember(selectedMeasure) { DetailsTypeSelectHandler(selectedMeasure) }
        )
    }

    // Both the close icon and the try-again button only hide the dialog; a new attempt needs
    // another tap on the save button.
    LevelResultDialog(
        isVisible = showErrorDialog.value,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            body = stringResource(R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(R.string.msg_remember_connection_status),
            primaryText = stringResource(R.string.btn_txt_try_again),
            isClose = true,
            onClickClose = { showErrorDialog.value = false },
            onPrimary = { showErrorDialog.value = false }
        ),
        type = LevelResultScreen.ERROR
    )

    // Every ON_RESUME calls loadData, so returning to the screen refreshes the health state
    // collected above.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.loadData()
        }
    }
}
