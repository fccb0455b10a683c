package app.workout.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets the menu before showing the sheet so the sheet opens with this option's content.
 */
class WorkoutSelectedLambda(private val scope: CoroutineScope, private val menuState: MutableState<ElementsToSheetModalOptions?>, private val sheetState: SheetState) : (ElementsToSheetModalOptions) -> Unit {

    override fun invoke(option: ElementsToSheetModalOptions) {
        menuState.value = option
        scope.launch { CreateWorkoutSheetCoroutine(sheetState) }
    }
}
