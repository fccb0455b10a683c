/*
 * Handles a chosen block menu action: it starts showing the sheet in scope, reads the block from
 * the current options menu, and then either deletes that block or opens the edit dialog for it.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.utils.ElementsToSheetModalOptions
import events.WorkoutActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class BlockActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: SeeWorkoutViewModel,
    private val listState: androidx.compose.material3.SheetState,
    private val optionsState: MutableState<ElementsToSheetModalOptions>,
    private val dialogState: MutableState<CreateAndEditBlockConfig?>
) : (WorkoutActionType) -> Unit {
    override fun invoke(action: WorkoutActionType) {
        // Launched without waiting, so the when below runs before the sheet finishes showing.
        scope.launch { seeWorkoutScreenDelayCoroutine(listState) }
        // optionsState must hold a BlockOptionsMenu here; any other menu makes this cast throw.
        val menu = optionsState.value as ElementsToSheetModalOptions.BlockOptionsMenu
        when (action) {
            // The block's order doubles as its id, both here and as blockId in the edit dialog.
            WorkoutActionType.DELETE ->
                viewModel.deleteItem(menu.block.order)
            WorkoutActionType.EDIT ->
                dialogState.value = CreateAndEditBlockConfig(
                    blockId = menu.block.order,
                    name = menu.block.name,
                    blockIsSelected = true,
                    isEdit = true
                )
            else -> {}
        }
    }
}
