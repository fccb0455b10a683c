/*
 * Zero-argument callback that binds one workout item to a selection handler, which receives it on
 * each call.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

internal class ItemSelectAction(
    private val onSelect: (WorkoutItem) -> Unit, private val item: WorkoutItem
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item)
    }
}
