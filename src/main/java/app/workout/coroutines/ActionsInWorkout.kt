package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import events.WorkoutActionType

/**
 * Pairs an action type with the workout items it applies to.
 */
data class ActionsInWorkout(
    val action: WorkoutActionType,
    val items: List<WorkoutItem>
)
