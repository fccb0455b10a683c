/*
 * A click handler that passes its captured WorkoutItem to onItemClick each time it is invoked.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlin.jvm.internal.Lambda

class WorkoutItemClickAction(
    val onItemClick: (WorkoutItem) -> Unit,
    val item: WorkoutItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = onItemClick(item)
}
