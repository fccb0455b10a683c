/*
 * Opens a sheet for the chosen option. It stores the option in menuState before launching
 * NewWorkoutEffect.
 */
package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.utils.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WorkoutSelectedLambda(private val scope: CoroutineScope, private val menuState: MutableState<ElementsToSheetModalOptions?>, private val sheetState: ModalBottomSheetState) : (ElementsToSheetModalOptions) -> Unit {

    override fun invoke(option: ElementsToSheetModalOptions) {
        // The option is set first, so it is already in menuState when the sheet effect is
        // launched.
        menuState.value = option
        scope.launch { NewWorkoutEffect(sheetState) }
    }
}
