/*
 * Handler for a chosen import option that records the options in shared state, then starts
 * ExpandSheetCoroutine on the bottom sheet state inside the given scope.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.utils.ElementsToSheetModalOptions
import androidx.compose.material.ModalBottomSheetState as p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImportWorkoutAction(
    private val scope: CoroutineScope,
    private val importState: MutableState<ElementsToSheetModalOptions>,
    private val snackbarState: p3_2,
) : Function1<ElementsToSheetModalOptions, Unit> {
    override fun invoke(options: ElementsToSheetModalOptions) {
        // This runs synchronously before the launch, so the new options are already in state when
        // the expansion coroutine begins.
        importState.value = options
        scope.launch {
            ExpandSheetCoroutine(snackbarState)
        }
    }
}
