/*
 * Renders an exercise detail screen inside a modal bottom sheet whose options depend on the
 * current BottomSheetType, with an edit-serie dialog and a cancel-reason dialog drawn on top.
 * Three remembered states tie these together: bottomSheetType is handed to SelectionChangeHandler
 * and the footer and read by the sheet, editSerieConfig is set by the sheet's EDIT option and read
 * by showEditSetDialog, and showCancelReasonDialog is set by CANCEL and read by LevelResultDialog.
 * Data flows from the view model's uiState flow into the content. User choices flow back either as
 * view-model calls (addSerie, deleteSerie, updateSerie, updateExerciseState) or as navigation
 * callbacks.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import melrotec.Time
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.detail.ExerciseDetailContent
import app.workout.detail.ExerciseDetailHeader
import app.workout.options.BottomSheetType
import app.workout.ui.EditSerieConfig
import app.workout.ui.showEditSetDialog
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import kotlinx.coroutines.launch
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog

/**
 * Entry composable. isInSeries trims every option set to rest editing only and is forwarded to the
 * footer, while the navigation lambdas are invoked from sheet options and content callbacks rather
 * than handled here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExerciseDetailScreen(
    onClickBack: (WorkoutExerciseItem) -> Unit,
    detailExerciseEditableViewModel: DetailExerciseEditableViewModel,
    isInSeries: Boolean = false,
    onClickNavToCloneSerie: (WorkoutSeries) -> Unit,
    onClickNavToHistorical: (exerciseId: String, exerciseName: String) -> Unit,
    onClickNavToTimeControl: (Time) -> Unit
) {
    // Collecting as state makes every uiState emission recompose the screen, so the series counts,
    // loading flag and shown exercise stay current.
    val uiState by detailExerciseEditableViewModel.uiState.collectAsState()
    val customAppRepository = detailExerciseEditableViewModel.settings
    val settings = customAppRepository.getRegionalSettings()
    // Taken from the view model's exercise type rather than from uiState, so it is fixed by the
    // exercise the view model was given.
    val isSuperSerie =
        detailExerciseEditableViewModel.exercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    val colors = customAppRepository.colors
    val primaryColor = colors.primaryColor()
    val secondaryColor = colors.secondaryColor()
    // remember keeps these holders across recompositions; without it each recomposition would
    // reset the dialog flag, the selected sheet type and the pending edit.
    var showCancelReasonDialog by remember { mutableStateOf(false) }
    val editSerieConfig = remember { mutableStateOf(EditSerieConfig()) }
    // The sheet starts hidden and only opens through the handlers that also receive
    // bottomSheetType.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val bottomSheetType = remember { mutableStateOf(BottomSheetType()) }
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The sheet's option set is chosen by the current BottomSheetType; a plain
                // BottomSheetType() or any other subtype renders an empty box.
                when (bottomSheetType.value) {
                    is BottomSheetType.Serie -> {
                        // A null exercise or series list counts as zero series, so CLONE stays
                        // disabled until series are present; with one series CLONE is off, with
                        // two it is on.
                        val seriesSize = uiState.exercise?.series?.size ?: 0
                        val hasSeveralSeries = seriesSize > 1
                        ExerciseOptionsSheet(
                            mapOf(
                                WorkoutActionType.EDIT to true,
                                WorkoutActionType.CLONE to hasSeveralSeries
                            )
                        ) { option ->
                            scope.launch { sheetState.hide() }
                            // Hiding is launched and not awaited, so the action below runs while
                            // the sheet animates away. The type is read again at click time with a
                            // safe cast because MutableState.value can't be smart-cast; if it is
                            // no longer a Serie, the click does nothing.
                            val selected = bottomSheetType.value as? BottomSheetType.Serie
                            if (selected != null) {
                                when (option) {
                                    // Storing the selected config is what opens the edit dialog
                                    // drawn by showEditSetDialog below.
                                    WorkoutActionType.EDIT -> editSerieConfig.value = selected.editSerieConfig
                                    WorkoutActionType.CLONE -> onClickNavToCloneSerie(selected.serie)
                                    else -> {}
                                }
                            }
                        }
                    }
                    is BottomSheetType.SuperSerieExercise -> {
                        // Outside series both rest editing and cancelling are offered; inside
                        // series only rest editing is, and this branch never offers ADD_SERIE.
                        val options = if (!isInSeries) {
                            mapOf(
                                WorkoutActionType.EDIT_REST to true,
                                WorkoutActionType.CANCEL to true
                            )
                        } else {
                            mapOf(WorkoutActionType.EDIT_REST to true)
                        }
                        ExerciseOptionsSheet(options) { option ->
                            scope.launch { sheetState.hide() }
                            when (option) {
                                // Passes the view model's current time control to the navigation
                                // callback.
                                WorkoutActionType.EDIT_REST ->
                                    onClickNavToTimeControl(detailExerciseEditableViewModel.getTimeControl())
                                // Only raises the flag; the exercise is cancelled in
                                // LevelResultDialog once a reason is picked.
                                WorkoutActionType.CANCEL -> showCancelReasonDialog = true
                                else -> {}
                            }
                        }
                    }
                    is BottomSheetType.EditableSerie -> {
                        val seriesSize = uiState.exercise?.series?.size ?: 0
                        // DELETE shares CLONE's more-than-one-series gate, so the last remaining
                        // serie can't be deleted.
                        val hasSeveralSeries = seriesSize > 1
                        ExerciseOptionsSheet(
                            mapOf(
                                WorkoutActionType.EDIT to true,
                                WorkoutActionType.CLONE to hasSeveralSeries,
                                WorkoutActionType.DELETE to hasSeveralSeries
                            )
                        ) { option ->
                            scope.launch { sheetState.hide() }
                            // Re-read at click time for the same reason as in the Serie branch.
                            val selected = bottomSheetType.value as? BottomSheetType.EditableSerie
                            if (selected != null) {
                                when (option) {
                                    WorkoutActionType.EDIT -> editSerieConfig.value = selected.editSerieConfig
                                    WorkoutActionType.CLONE -> onClickNavToCloneSerie(selected.serie)
                                    WorkoutActionType.DELETE -> detailExerciseEditableViewModel.deleteSerie(selected.serie)
                                    else -> {}
                                }
                            }
                        }
                    }
                    is BottomSheetType.Exercise -> {
                        val options = if (!isInSeries) {
                            // Adding a serie is disabled once the exercise has 50 series
                            val series = uiState.exercise?.series
                            // A null series list counts as room to add; 49 series gives true, 50
                            // gives false.
                            val canAddSerie = !(series != null && series.size >= 50)
                            mapOf(
                                WorkoutActionType.ADD_SERIE to canAddSerie,
                                WorkoutActionType.EDIT_REST to true,
                                WorkoutActionType.CANCEL to true
                            )
                        } else {
                            mapOf(WorkoutActionType.EDIT_REST to true)
                        }
                        ExerciseOptionsSheet(options) { option ->
                            scope.launch { sheetState.hide() }
                            when (option) {
                                // Called with no arguments; the sheet passes nothing about the
                                // exercise or its series.
                                WorkoutActionType.ADD_SERIE -> detailExerciseEditableViewModel.addSerie()
                                WorkoutActionType.EDIT_REST ->
                                    onClickNavToTimeControl(detailExerciseEditableViewModel.getTimeControl())
                                WorkoutActionType.CANCEL -> showCancelReasonDialog = true
                                else -> {}
                            }
                        }
                    }
                    else -> {}
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        // While uiState has no exercise yet, the view model's exercise is shown instead, so the
        // content and header never receive null.
        ExerciseDetailContent(
            isLoading = uiState.loading,
            primaryColor = primaryColor,
            settings = settings,
            exerciseItem = uiState.exercise ?: detailExerciseEditableViewModel.exercise,
            isSuperSerie = isSuperSerie,
            onClickBack = { onClickBack(detailExerciseEditableViewModel.exercise) },
            onClickHistorical = { exerciseId, exerciseName ->
                onClickNavToHistorical(exerciseId, exerciseName)
            },
            editSerieConfig = editSerieConfig,
            onClickOptions = SelectionChangeHandler(scope, bottomSheetType, sheetState),
            header = {
                ExerciseDetailHeader(
                    isSuperSerie = isSuperSerie,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    exerciseItem = uiState.exercise ?: detailExerciseEditableViewModel.exercise,
                    onClickBack = {
                        onClickBack(uiState.exercise ?: detailExerciseEditableViewModel.exercise)
                    },
                )
            },
            // The exercise's options and its validate (add series, when creating) button.
            footer = {
                BottomActionBarContent(
                    isInSeries = isInSeries,
                    isSeriesLimitReached = (uiState.exercise?.series?.size ?: 0) >= 50,
                    containerColor = primaryColor,
                    contentColor = secondaryColor,
                    viewModel = detailExerciseEditableViewModel,
                    scope = scope,
                    stateHolder = detailExerciseEditableViewModel.uiState.collectAsState(),
                    optionsState = bottomSheetType,
                    sheetState = sheetState,
                    onItemClick = onClickBack
                )
            }
        )
    }

    // The dialog is driven entirely by editSerieConfig: a null idWorkoutExercise becomes an empty
    // string, dismissing restores a fresh EditSerieConfig, and confirming resets the config before
    // passing the edited serie to the view model.
    showEditSetDialog(
        editSerieConfig.value.showDialog,
        editSerieConfig.value.idWorkoutExercise ?: "",
        editSerieConfig.value.numberOfSerie,
        editSerieConfig.value.volumenValue,
        editSerieConfig.value.intensityValue,
        editSerieConfig.value.effortValue,
        editSerieConfig.value.volumenType,
        editSerieConfig.value.intensityType,
        editSerieConfig.value.effortType,
        isSuperSerie,
        primaryColor,
        secondaryColor,
        settings,
        { editSerieConfig.value = EditSerieConfig() }
    ) { updateSerie ->
        editSerieConfig.value = EditSerieConfig()
        // The edited serie goes to the view model only after the local config has been cleared.
        detailExerciseEditableViewModel.updateSerie(updateSerie)
    }

    // Each of the three answers cancels the exercise with a different CancellationReasonExercise;
    // the close action only hides the dialog and leaves the exercise unchanged.
    LevelResultDialog(
        showCancelReasonDialog,
        ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            body = stringResource(R.string.txt_cancel_exercise_reason),
            primaryText = stringResource(R.string.txt_its_very_difficult),
            secondaryText = stringResource(R.string.txt_understand_exercise),
            tertiaryText = stringResource(R.string.txt_not_suitable_for_me),
            onPrimary = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.TOO_DIFFICULT
                ) {
                    // Closing the dialog and navigating back run in the completion lambda given to
                    // updateExerciseState, so they follow the state update rather than the click.
                    showCancelReasonDialog = false
                    onClickBack(detailExerciseEditableViewModel.exercise)
                }
            },
            onSecondary = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.DONT_UNDERSTAND
                ) {
                    // Same completion as the first answer, reached here with the DONT_UNDERSTAND
                    // reason.
                    showCancelReasonDialog = false
                    onClickBack(detailExerciseEditableViewModel.exercise)
                }
            },
            onTertiary = {
                detailExerciseEditableViewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.NOT_SUITABLE_FOR_ME
                ) {
                    // Same completion again, for NOT_SUITABLE_FOR_ME.
                    showCancelReasonDialog = false
                    onClickBack(detailExerciseEditableViewModel.exercise)
                }
            },
            isClose = true,
            onClickClose = { showCancelReasonDialog = false }
        ),
        LevelResultScreen.ERROR
    )
}
