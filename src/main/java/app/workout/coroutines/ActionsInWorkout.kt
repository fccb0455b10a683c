/*
 * Holds one workout action type together with the workout items it targets. The companion invoke
 * takes the same two values under other parameter names and forwards them.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import events.WorkoutActionType

data class ActionsInWorkout(
    val action: WorkoutActionType,
    val items: List<WorkoutItem>
) {
    companion object {
        /** A choice as SeeWorkout's workout menu (WorkoutEditActionHandler) starts it. */
        operator fun invoke(workoutActionType: WorkoutActionType, itemsSelected: List<WorkoutItem>) =
            ActionsInWorkout(action = workoutActionType, items = itemsSelected)
    }
}
