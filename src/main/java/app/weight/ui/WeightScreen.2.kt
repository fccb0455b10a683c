package app.weight.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.commonfunctions.composable.DisposableLifecycleEffect
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import levelresult.LevelResultDialog
import levelresult.LevelResultDialogData
import app.health.weight.WeightDetailsProViewModel
import na.PrimaryButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows weight details with a save button; a successful save navigates away, a failed one raises
 * the error dialog.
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
    val textColor = viewModel.settingsRepository.colors.textColor()
    val selectedMeasure = remember { mutableStateOf(WeightSection.OBTAINED_DATA) }
    // One label per section in enum order, so tab indexes match WeightSection.values() positions
    // used by DetailsTypeSelectHandler.
    val weightTypeList: List<Pair<String, Boolean>> =
        WeightSection.values().map { stringResource(it.labelRes) to true }
    val showErrorDialog = remember { mutableStateOf(false) }
    val healthUIState by viewModel.uiState.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.txt_btn_save_weighing),
                backgroundColor = primaryColor,
                textColor = textColor,
                onClick = {
                    viewModel.saveWeighing { success ->
                        if (success) {
                            // Only reached when the save callback reports success; the dialog
                            // stays hidden.
                            onNavSuccess()
                        } else {
                            // Both dialog buttons just clear this flag, so retrying means pressing
                            // save again.
                            showErrorDialog.value = true
                        }
                    }
                }
            )
        }
    ) { paddingValue ->
        // Today's date, formatted with the user's regional date pattern
        val date =
            SimpleDateFormat(viewModel.settingsRepository.getSettings().date, Locale.getDefault())
                .format(Calendar.getInstance().time)
        WeightDetailsProContent(
            Modifier.padding(paddingValue),
            primaryColor,
            onClickBack,
            onClickSettings,
            weightData,
            date,
            healthUIState.healthStatus,
            healthUIState.weightDetails,
            viewModel.settingsRepository.getSettings(),
            weightTypeList,
            selectedMeasure.value,
            remember(selectedMeasure) { DetailsTypeSelectHandler(selectedMeasure) }
        )
    }

    LevelResultDialog(
        visible = showErrorDialog.value,
        data = LevelResultDialogData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            message = stringResource(R.string.msg_impossible_to_perform_the_action),
            hint = stringResource(R.string.msg_remember_connection_status),
            buttonText = stringResource(R.string.btn_txt_try_again),
            onDismiss = { showErrorDialog.value = false },
            onButtonClick = { showErrorDialog.value = false }
        ),
        level = LevelResultScreen.ERROR
    )

    // Reloads on every resume, not just first composition, so returning from settings refreshes
    // the data.
    DisposableLifecycleEffect { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.loadData()
        }
    }
}
