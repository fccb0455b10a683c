/*
 * Zero-argument click callback that wraps the held workout item as a block options menu request
 * and passes it to the handler.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import app.workout.utils.ElementsToSheetModalOptions

internal class BlockClickAction(
    private val onBlockClick: (ElementsToSheetModalOptions) -> Unit, private val item: WorkoutItem
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws if the item is not a WorkoutBlockItem.
        onBlockClick(
            ElementsToSheetModalOptions.BlockOptionsMenu(
                item as WorkoutBlockItem
            )
        )
    }
}
