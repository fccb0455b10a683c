/*
 * A click handler for an exercise row that chooses between two callbacks depending on whether a
 * workout action state is set.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.jvm.internal.Lambda
import app.workout.coroutines.ActionsInWorkout

class WorkoutItemSelectAction(
    val actionState: ActionsInWorkout?,
    val onSuperSerieAction: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    val exerciseItem: WorkoutExerciseItem,
    val item: WorkoutItem,
    val onItemAction: (WorkoutItem) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // With no action state, both the exercise and the item go to onSuperSerieAction; the cast
        // lets a plain WorkoutItem fill its super-series parameter.
        if (actionState == null) {
            // the item is handed on as it is, without a type check
            (onSuperSerieAction as (WorkoutExerciseItem, WorkoutItem) -> Unit)(exerciseItem, item)
        } else {
            // Any non-null action state sends only the item to onItemAction, and exerciseItem is
            // not used.
            onItemAction(item)
        }
    }

}
