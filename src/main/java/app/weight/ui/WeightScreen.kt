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
import app.ui.buttons.AssistantButton
import levelresult.ErrorScreenState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import levelresult.LevelResultDialog
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the weight detail with a save button; the view model gets weightData and an empty string
 * as its parameters, and a null weightData sends the user back.
 */
@Composable
fun WeightScreen(
    weightData: WeightData?,
    weightViewModel: WeightClassicDetailViewModel = getViewModel { parametersOf(weightData, "") },
    onClickSettings: () -> Unit,
    onNavSuccess: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val detailState by weightViewModel.detailStateFlow.collectAsState()
    val eventState by weightViewModel.eventFlow.collectAsState()

    val settingsLocalRepository = weightViewModel.settingsRepository
    val primaryColor = settingsLocalRepository.appColors.primaryColor()
    val secondaryColor = settingsLocalRepository.appColors.secondaryColor()

    val optionsMenuItems = TabsWeightType.entries

    val switchOptions = optionsMenuItems.map { menuItem ->
        Pair(
            first = stringResource(id = menuItem.resourceString),
            second = true
        )
    }

    val selectedWeightType = remember {
        mutableStateOf(TabsWeightType.DATA)
    }

    // This check runs on every recomposition, so onNavSuccess fires each time while
    // saveDataSuccess stays true.
    if (eventState.saveDataSuccess) {
        onNavSuccess()
    }

    // Placed after the success check so a finished save still navigates before the null exit;
    // nothing below is composed once this returns.
    if (weightData == null) {
        return onBackPressed()
    }
    // While loading, only the spinner is shown and the detail content is hidden.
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
        // With no weightDetail loaded, nothing but the error dialog is drawn.
        detailState.weightDetail?.let { weightDetail ->
            Scaffold(
                bottomBar = {
                    AssistantButton(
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
                    detailState.firstSelectedIndex ?: 0,
                    detailState.secondSelectedIndex ?: 0,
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
    // These strings are read here because stringResource is composable and cannot be called inside
    // the click lambda.
    val errorOps = stringResource(id = R.string.txt_ops)
    val errorSomething =
        stringResource(id = R.string.txt_something_didnt_go_well)
    val errorMessage = stringResource(id = R.string.txt_generic_error_message)
    val errorbtntext = stringResource(id = R.string.btn_txt_accept)
    // Composed outside the loading branch, so a save error can appear over either the spinner or
    // the content.
    LevelResultDialog(
        ldodLevelResult = eventState.saveDataError,
        errorScreenState = ErrorScreenState(
            headerMessage = errorOps,
            title = errorSomething,
            message = errorMessage,
            primaryLabel = errorbtntext,
            primaryClick = { weightViewModel.closeDialog() }
        ),
        levelResultScreen = LevelResultScreen.ERROR,
    )

    // Details are reloaded on every resume, including the first one, which is what fills
    // detailState.
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> weightViewModel.loadWeightDetails()
            else -> Unit
        }
    }
}
