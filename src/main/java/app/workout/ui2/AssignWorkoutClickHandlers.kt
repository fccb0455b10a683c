package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.utils.ElementsToSheetModalOptions
import com.zalnerix.workout.utils.FinalizeDialogType
import kotlinx.coroutines.CoroutineScope

// AssignWorkoutContent's two buttons (written from its calls).

/**
 * The first button: with entries being chosen for a multiple action it cancels the choice; otherwise it opens the
 * workout's options sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class OptionsButtonClickHandler(
    private val scope: CoroutineScope,
    private val actionsInWorkout: MutableState<ActionsInWorkout?>,
    private val sheetOptions: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (actionsInWorkout.value != null) {
            actionsInWorkout.value = null
        } else {
            WorkoutSelectedLambda(scope, sheetOptions, sheetState)(ElementsToSheetModalOptions.WorkoutOptionMenu)
        }
    }
}

/**
 * The second button: asks to confirm the entries chosen for a multiple action ([showConfirmDialog]), or else
 * to finalize the workout [workoutId] ([showFinalizeDialog]); [dialogType] tells the dialog which.
 */
class FinalizeButtonClickHandler(
    private val viewModel: BookingWorkoutViewModel,
    private val actionsInWorkout: MutableState<ActionsInWorkout?>,
    private val showConfirmDialog: MutableState<Boolean>,
    private val showFinalizeDialog: MutableState<Boolean>,
    private val workoutId: String,
    private val dialogType: MutableState<FinalizeDialogType?>
) : () -> Unit {
    override fun invoke() {
        val actions = actionsInWorkout.value
        if (actions != null) {
            dialogType.value = FinalizeDialogType.ConfirmActions(actions)
            showConfirmDialog.value = true
        } else {
            dialogType.value = FinalizeDialogType.FinishWorkout(workoutId)
            showFinalizeDialog.value = true
        }
    }
}
