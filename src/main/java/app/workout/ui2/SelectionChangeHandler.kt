/*
 * Switches the selected bottom sheet content, then opens the sheet. The value is set before show
 * runs, and show is launched in scope because it suspends.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.options.BottomSheetType as SheetContent
import androidx.compose.material.ModalBottomSheetState as p3_2

class SelectionChangeHandler(
    val scope: CoroutineScope,
    val selectionState: MutableState<SheetContent>,
    val snackbarState: p3_2
) : (SheetContent) -> Unit {
    override fun invoke(it: SheetContent) {
        selectionState.value = it
        scope.launch { snackbarState.show() }
    }
}
