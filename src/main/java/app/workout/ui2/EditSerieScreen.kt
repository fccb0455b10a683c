/*
 * Builds an edit screen where the user picks a replacement workout series and confirms or cancels.
 * EditSerieScreen reads UI state and colours from a Koin-provided CloneSerieViewModel and hands
 * them, with callbacks, to EditSerieContent. EditSerieContent lays out the list and a bottom
 * confirm/cancel row. Tapping a series updates the view model's selection, which comes back
 * through uiStateFlow and enables the confirm button. Confirming asks the view model to clone and
 * then returns its serie to the caller; cancelling returns null.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.components.TwoTextRow
import app.workout.coroutines.CloneSerieViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun EditSerieScreen(
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    viewModel: CloneSerieViewModel = getViewModel { parametersOf(serieToEdit) },
    onClickBack: (WorkoutSeries?) -> Unit
) {

    // Collecting the flow as state makes the screen recompose whenever the loading flag or
    // selected series changes.
    val detailExerciseUiState by viewModel.uiStateFlow.collectAsState()
    val loading = detailExerciseUiState.loading
    val selectedSerie = detailExerciseUiState.selectedSerie
    val settings = viewModel.settingsRepository.getRegionalSettings()
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorLong()
    val buttonTextColor = viewModel.settingsRepository.customAppRepository.getButtonTextColorLong()

    EditSerieContent(
        loading = loading,
        serieToEdit = serieToEdit,
        serieList = serieList,
        settings = settings,
        selectedSerie = selectedSerie,
        onClickSerie = { numSerie: WorkoutSeries ->
            viewModel.setSelectedSerie(
                numberOfSerie = numSerie
            )
        },
        onConfirmChange = { serie ->
            viewModel.CloneSerie(serie)
            onClickBack.invoke(viewModel.serie)
        },
        onClickBack = onClickBack,
        primaryColor = primaryColor,
        buttonTextColor = buttonTextColor
    )
}

@Composable
fun EditSerieContent(
    loading: Boolean = false,
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    selectedSerie: WorkoutSeries?,
    settings: RegionalConfigurationDataSettings,
    onClickSerie: (WorkoutSeries) -> Unit,
    onConfirmChange: (WorkoutSeries) -> Unit,
    onClickBack: (WorkoutSeries?) -> Unit,
    primaryColor: Long,
    buttonTextColor: Long
) {
    // The confirm/cancel row sits in the Scaffold's bottom bar, and the list is padded with the
    // Scaffold's padding so its last rows stay above that bar.
    Scaffold(
        bottomBar = {
            ConfirmCancelDialog(
                onCancel = onClickBack,
                onConfirm = onConfirmChange,
                enabled = selectedSerie != null,
                primaryColor = primaryColor,
                buttonTextColor = buttonTextColor,
                series = selectedSerie
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(R.color.white))
        ) {
            // Runs inside the LazyColumn's content block and receives the loading flag, list,
            // current selection, callbacks and colour given to this screen.
            WorkoutSeriesLazyListBuilder(
                loading = loading,
                serieList = serieList,
                onClickBack = onClickBack,
                primaryColor = primaryColor,
                serieToEdit = serieToEdit,
                settings = settings,
                selectedSerie = selectedSerie,
                onClickSerie = onClickSerie
            )
        }
    }
}

@Composable
private fun ConfirmCancelDialog(
    enabled: Boolean,
    series: WorkoutSeries?,
    onCancel: (WorkoutSeries?) -> Unit,
    onConfirm: (WorkoutSeries) -> Unit,
    primaryColor: Long,
    buttonTextColor: Long
) {
    val leftText = stringResource(R.string.btn_txt_cancel)
    val rightText = stringResource(R.string.btn_txt_confirm)
    // Keying remember on onCancel keeps one cancel lambda across recompositions and rebuilds it
    // only when onCancel changes; cancelling always reports null.
    val onCancelCallback = remember(onCancel) { { onCancel.invoke(null) } }
    // This lambda is not remembered, so each recomposition rebuilds it with the current series;
    // with a null series it does nothing, matching the disabled confirm button.
    val onConfirmCallback = { if (series != null) onConfirm.invoke(series) }

    TwoTextRow(
        leftText = leftText,
        rightText = rightText,
        rightEnabled = enabled,
        onClickLeft = onCancelCallback,
        onClickRight = onConfirmCallback,
        leftColor = Color(primaryColor.toULong()),
        rightColor = Color(buttonTextColor.toULong())
    )
}
