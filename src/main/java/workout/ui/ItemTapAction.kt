/*
 * Binds a workout item to a click handler, so a parameterless tap calls the handler with that
 * item.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

internal class ItemTapAction(
    private val onItemClick: (WorkoutItem) -> Unit, private val item: WorkoutItem
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(item)
    }
}
