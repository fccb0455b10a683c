/*
 * Shows the detail of one weight measurement using a view model that Koin builds from weightData
 * and title. It collects the view model's detail and event StateFlows, so each emission recomposes
 * the screen. While loading it shows a centred spinner. Once a detail exists it shows a Scaffold
 * with the content and an optional delete button. The delete button raises a local dialog flag
 * through SetStateTrueAction, and confirming that dialog removes the history and navigates back.
 * Both dialogs and the resume-triggered reload sit outside the loading branch, so they stay active
 * whatever the body shows.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.health.weight.WeightClassicDetailViewModel
import levelresult.LevelResultDialog
import levelresult.ErrorScreenState
import components.BottomButton

/**
 * When no viewModel is passed, Koin resolves one with weightData and title as its parameters.
 */
@Composable
fun WeightDataScreen(
    weightData: WeightData?,
    title: String,
    showDeleteButton: Boolean,
    viewModel: WeightClassicDetailViewModel = koinViewModel(
        parameters = {
            parametersOf(weightData, title)
        }
    ),
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit
) {

    val detailStateFlow by viewModel.detailStateFlow.collectAsState()
    val eventFlow by viewModel.eventFlow.collectAsState()
    val colorPrimary = viewModel.settingsRepository.colors.primaryColor()
    val colorSecondary = viewModel.settingsRepository.colors.secondaryColor()
    // The MutableState object is kept rather than delegated, so it can be handed to
    // SetStateTrueAction and written from the dialog callbacks.
    val isDeleteDialogVisible = remember {
        mutableStateOf(false)
    }

    // Labels come from each entry's resourceString, in enum declaration order, and every tab is
    // flagged true; onClickTab relies on that order to map a clicked index back through
    // TabsWeightType.entries.
    val bodyCompTabs: List<Pair<String, Boolean>> = TabsWeightType.values()
        .map { stringResource(it.resourceString) to true }
    // The selection starts at DATA and is held by remember, so it survives recomposition but not a
    // configuration change.
    var bodyCompTabState by remember { mutableStateOf(TabsWeightType.DATA) }
    // With no weight data the screen renders nothing and calls onBackPressed once from an effect,
    // so recompositions do not repeat the call.
    if (weightData == null) {
        LaunchedEffect(Unit) {
            onBackPressed()
        }
    } else {
        // Loading takes precedence, so a detail that is already loaded is hidden behind the
        // spinner during a reload.
        if (eventFlow.loading) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorPrimary
                )
            }
        } else {
            // With no detail loaded and no loading in progress, the body is blank; the error
            // dialog is then the only visible content if eventFlow.removeHistoryError is set.
            if (detailStateFlow.weightDetail != null) {
                Scaffold(
                    bottomBar = {
                        if (showDeleteButton) {
                            BottomButton(
                                text = stringResource(R.string.btn_txt_delete),
                                backgroundColor = colorPrimary,
                                textColor = colorSecondary,
                                onClick = remember(isDeleteDialogVisible) {
                                    SetStateTrueAction(isDeleteDialogVisible)
                                }
                            )
                        }
                    }
                ) { paddingValues ->
                    WeightScreenContent(
                        modifier = Modifier.padding(paddingValues),
                        summary = detailStateFlow.weightDetail,
                        grease = detailStateFlow.progressbarGreaseWeightDetails ?: 0,
                        muscle = detailStateFlow.progressbarMuscleWeightDetails ?: 0,
                        listTabs = bodyCompTabs,
                        tabSelected = bodyCompTabState,
                        color = colorPrimary,
                        onClickTab = {
                            bodyCompTabState = TabsWeightType.entries[it]
                        },
                        onClickSettings = onClickSettings,
                        onBackPressed = onBackPressed
                    )
                }
            }
        }
        // This dialog is drawn outside the loading and detail branches, so it can show over the
        // spinner or a blank body. Confirming removes the history, then clears the flag, then
        // navigates back, while declining only clears the flag.
        LevelResultDialog(
            isVisible = isDeleteDialogVisible.value,
            dialogScreenConfig = ErrorScreenState(
                title = stringResource(R.string.txt_warning),
                subtitle = stringResource(R.string.txt_delete_measure),
                body = stringResource(R.string.txt_info_delete_measure),
                primaryText = stringResource(R.string.btn_txt_yes),
                secondaryText = stringResource(R.string.btn_txt_no),
                onPrimary = {
                    viewModel.removeWeightHistory()
                    isDeleteDialogVisible.value = false
                    onBackPressed()
                },
                onSecondary = {
                    isDeleteDialogVisible.value = false
                }
            ),
            type = LevelResultScreen.WARNING
        )
        // This dialog has no cancel action and hides only once removeHistoryError turns false;
        // confirming calls loadWeightDetails again.
        LevelResultDialog(
            isVisible = eventFlow.removeHistoryError,
            dialogScreenConfig = ErrorScreenState(
                title = stringResource(R.string.txt_ops),
                subtitle = stringResource(R.string.txt_something_didnt_go_well),
                body = stringResource(R.string.txt_generic_error_message),
                primaryText = stringResource(R.string.btn_txt_accept),
                onPrimary = {
                    viewModel.loadWeightDetails()
                }
            ),
            type = LevelResultScreen.ERROR
        )
        // Each resume calls viewModel.loadWeightDetails, so returning to the screen, for instance from
        // settings, lets the view model refresh.
        OnLifecycleEvent { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.loadWeightDetails()
                else -> Unit
            }
        }
    }
}
