/*
 * Shows one weight measurement: it collects the view model's UI state, shows a spinner while
 * loading, then a Scaffold with a delete button and the health detail body once weightDataPro is
 * present. The delete button opens a confirmation dialog whose Yes answer asks the view model to
 * delete the measure. A second dialog reports load errors and offers a retry through getData. The
 * data request is triggered from the lifecycle, and a null id sends the user straight back. The
 * chosen section lives in local state and is changed through an EnumIndexSetter handed to
 * showHealthScreen.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.health.weight.GetWeightProDetailsViewModel
import app.ui.support.DateUtils
import components.BottomButton
import levelresult.LevelResultDialog
import levelresult.ErrorScreenState
import org.koin.androidx.compose.getViewModel

@Composable
fun WeightHistoryScreen(
    onBackPressed: () -> Unit,
    onClickSettings: () -> Unit,
    id: String?,
    viewModel: GetWeightProDetailsViewModel = getViewModel()
) {

    // Recomposes on every new UI state, and the loading, weightDataPro, showError and health
    // fields below are all read from this snapshot.
    val uiState by viewModel.uiStateFlow.collectAsState()

    val settingsRepository = viewModel.settingsRepository

    val primary: Color = settingsRepository.colors.primary
    val secondaryColor: Color = settingsRepository.colors.secondary

    // Survives recomposition and starts at OBTAINED_DATA; showHealthScreen gets its current value
    // plus an EnumIndexSetter, remembered per state object, that replaces it.
    val typeState: MutableState<WeightSection> = remember {
        mutableStateOf(WeightSection.OBTAINED_DATA)
    }
    // There is one label per WeightSection in declaration order, each paired with true, so a
    // dropdown position matches the index EnumIndexSetter reads from values().
    val dropdownItems = WeightSection.values().map {
        stringResource(it.labelRes) to true
    }

    // Drives only the delete confirmation dialog: the bottom button sets it, and either dialog
    // answer clears it.
    val deleteItemState: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Both dialogs and the load trigger sit inside this branch because each one needs a non-null
    // id.
    if (id != null) {
        // While loading, the spinner replaces the whole content, even if older data is still held
        // in the state.
        if (uiState.loading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = primary
                )
            }
        } else {
            // When loading is false but weightDataPro is null, nothing is drawn here except a
            // dialog that may be visible.
            uiState.weightDataPro?.let { weightData ->
                Scaffold(
                    bottomBar = {
                        BottomButton(
                            text = stringResource(id = R.string.btn_txt_delete),
                            backgroundColor = primary,
                            textColor = secondaryColor,
                            onClick = {
                                deleteItemState.value = true
                            }
                        )
                    }
                ) { paddingValues ->
                    showHealthScreen(
                        Modifier.padding(paddingValues),
                        primary,
                        onBackPressed,
                        onClickSettings,
                        weightData,
                        uiState.weightDataPro?.date?.let {
                            // Formats the date with the regional date setting and the centre's
                            // IANA time zone; a null date passes null on.
                            DateUtils.reformat(
                                it,
                                settingsRepository.getRegionalSettings().date,
                                settingsRepository.getCenterSettings().timeZoneByIana
                            )
                        },
                        uiState.healthStatus,
                        uiState.healthData,
                        settingsRepository.getRegionalSettings(),
                        dropdownItems,
                        typeState.value,
                        remember(typeState) { EnumIndexSetter(typeState) }
                    )
                }
            }
        }

        // Yes starts the delete and hides the dialog at once without waiting; onBackPressed is
        // handed over as onSuccess and is not called here.
        LevelResultDialog(
            isVisible = deleteItemState.value,
            dialogScreenConfig = ErrorScreenState(
                title = stringResource(id = R.string.txt_warning),
                subtitle = stringResource(id = R.string.txt_delete_measure),
                body = stringResource(id = R.string.txt_info_delete_measure),
                primaryText = stringResource(id = R.string.btn_txt_yes),
                secondaryText = stringResource(id = R.string.btn_txt_no),
                onPrimary = {
                    viewModel.deleteWeight(weightId = id, onSuccess = onBackPressed)
                    deleteItemState.value = false
                },
                onSecondary = {
                    deleteItemState.value = false
                }
            ),
            type = LevelResultScreen.WARNING
        )

        // Visible whenever showError is true; retry reloads the same id and the close icon leaves
        // the screen. Nothing in this screen clears showError.
        LevelResultDialog(
            isVisible = uiState.showError,
            dialogScreenConfig = ErrorScreenState(
                title = stringResource(id = R.string.txt_ops),
                subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
                body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
                detail = stringResource(id = R.string.msg_remember_connection_status),
                primaryText = stringResource(id = R.string.btn_txt_try_again),
                onPrimary = {
                    viewModel.getData(id = id)
                },
                isClose = true,
                onClickClose = onBackPressed
            ),
            type = LevelResultScreen.ERROR
        )

        // Loads the measure once the screen is created
        OnLifecycleEvent { event ->
            when (event) {
                // Every other event is ignored here; the error dialog's retry is the other place
                // that calls getData.
                Lifecycle.Event.ON_CREATE -> viewModel.getData(id = id)
                else -> Unit
            }
        }
    } else {
        // Runs once when this branch enters composition, not again on each recomposition while
        // id stays null.
        LaunchedEffect(Unit) {
            // With no id there is nothing to load or delete, so the screen navigates back instead
            // of rendering.
            onBackPressed()
        }
    }
}
