package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import options.ElementsToSheetModalOptions

/**
 * Opens the sheet for a block item.
 */
internal class BlockClickAction(
    private val onBlockClick: (ElementsToSheetModalOptions) -> Unit, private val item: WorkoutItem
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException unless item is a WorkoutBlockItem.
        onBlockClick(
            ElementsToSheetModalOptions.Block(
                item as WorkoutBlockItem
            )
        )
    }
}
