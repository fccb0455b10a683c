package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * A local helper class that implements the invoke operator
 * to trigger the exercise selection callback for the item, without a super series.
 */
private class SelectWorkoutItemAction(
    private val onSelect: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val item: WorkoutItem
) : () -> Unit {
    /**
     * The cast lets the callback take any WorkoutItem, so a non-exercise item can reach a callback
     * typed for WorkoutExerciseItem.
     */
    override fun invoke() {
        // The callback is invoked without a type check on the item
        @Suppress("UNCHECKED_CAST")
        (onSelect as (WorkoutItem, WorkoutSuperSerieItem?) -> Unit)(item, null)
    }
}
