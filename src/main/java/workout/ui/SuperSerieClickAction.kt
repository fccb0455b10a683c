/*
 * Wraps a superset exercise click as a no-argument function that emits a SuperSerieSelection event
 * carrying the exercise and its superset.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieClickAction(
    private val onSuperSerieSelected: (WorkoutListEvent) -> Unit,
    private val workoutItem: WorkoutItem,
    private val exerciseItem: WorkoutExerciseItem
) : () -> Unit {

    override fun invoke() {
        // workoutItem must be a WorkoutSuperSerieItem; otherwise this cast throws
        // ClassCastException on each invoke.
        onSuperSerieSelected(
            WorkoutListEvent.SuperSerieSelection(exerciseItem, workoutItem as WorkoutSuperSerieItem)
        )
    }
}
