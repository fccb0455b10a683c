/*
 * Renders the two-button bottom row of the workout assignment screen, and the labels depend on
 * whether actionsInWorkout currently holds an action. The left button is wired to
 * OptionsButtonClickHandler and the right one to FinalizeButtonClickHandler. Both handlers get the
 * same shared MutableStates that this row reads, so a click that changes them makes the row
 * recompose with new labels. Both handler objects are built anew on every recomposition.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.BookingWorkoutViewModel.BookingWorkoutState
import app.ui.components.TwoTextRow
import com.proyecto.elcomplex.tgcustom.R
import app.workout.utils.ElementsToSheetModalOptions
import com.zalnerix.workout.utils.FinalizeDialogType
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom button row: options/cancel button and finalize/confirm button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AssignWorkoutContent(
    contentColor: Long,
    contentColor2: Long,
    actionsInWorkout: MutableState<ActionsInWorkout?>,
    uiState: State<BookingWorkoutState>,
    scope: CoroutineScope,
    sheetOptions: MutableState<ElementsToSheetModalOptions?>,
    sheetState: ModalBottomSheetState,
    viewModel: BookingWorkoutViewModel,
    showConfirmDialog: MutableState<Boolean>,
    showFinalizeDialog: MutableState<Boolean>,
    workoutId: String,
    dialogType: MutableState<FinalizeDialogType?>
) {
    // A non-null actionsInWorkout means a selection is underway, so the left button reads as
    // cancel instead of opening the options.
    val text1 = if (actionsInWorkout.value != null) stringResource(id = R.string.btn_txt_cancel) else stringResource(id = R.string.txt_options)
    // For the same reason the right button reads as confirming the pending selection rather than
    // finalizing the workout.
    val text2 = if (actionsInWorkout.value != null) stringResource(id = R.string.btn_txt_confirm) else stringResource(id = R.string.btn_txt_finalize)
    // While a multiple action is in progress, its selection decides; otherwise the screen state does
    val enabled = actionsInWorkout.value?.items?.isNotEmpty() ?: uiState.value.workoutItems.isNotEmpty()
    // Example for enabled: with an action set and 0 selected items it is false even if the workout
    // has items. With no action, or an action whose items is null, it follows whether workoutItems
    // is non-empty.
    TwoTextRow(
        modifier = Modifier.fillMaxWidth(),
        txtButton1 = text1,
        onText1Click = OptionsButtonClickHandler(scope, actionsInWorkout, sheetOptions, sheetState),
        txtButton2 = text2,
        enabled = enabled,
        containerColor = contentColor,
        contentColor = contentColor2,
        onText2Click = FinalizeButtonClickHandler(viewModel, actionsInWorkout, showConfirmDialog, showFinalizeDialog, workoutId, dialogType)
    )
}
