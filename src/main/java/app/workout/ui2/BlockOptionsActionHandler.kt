/*
 * Applies the choice made in a block's options sheet. On invoke it launches a coroutine to hide
 * the sheet and does not wait for it. It then reads the block from optionsMenuState and either
 * deletes it through the view model or opens the edit dialog prefilled with that block's order and
 * name.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.utils.ElementsToSheetModalOptions
import events.WorkoutActionType
import kotlinx.coroutines.launch

/**
 * Handles [WorkoutActionType] actions for block options bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class BlockOptionsActionHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: app.workout.coroutines.CreateNewWorkoutViewModel,
    private val snackbarHostState: androidx.compose.material.ModalBottomSheetState,
    private val optionsMenuState: androidx.compose.runtime.MutableState<app.workout.utils.ElementsToSheetModalOptions?>,
    private val editDialogState: androidx.compose.runtime.MutableState<app.workout.ui.CreateAndEditBlockConfig?>
) : (WorkoutActionType) -> Unit {

    override fun invoke(action: WorkoutActionType) {
        // Close the bottom sheet
        scope.launch {
            snackbarHostState.hide()
        }

        // Requires optionsMenuState to hold a BlockOptionsMenu when invoked, because a null or any
        // other value makes this cast throw.
        val blockData = (optionsMenuState.value as ElementsToSheetModalOptions.BlockOptionsMenu).block

        when (action) {
            // Deletion is keyed by the block's order value, not by its name.
            WorkoutActionType.DELETE_BLOCK -> viewModel.deleteItem(blockData.order)
            WorkoutActionType.EDIT_BLOCK -> editDialogState.value = CreateAndEditBlockConfig(
                orderToEdit = blockData.order,
                nameToEdit = blockData.name,
                showDialog = true,
                isEdition = true
            )
            else -> {}
        }
    }
}
