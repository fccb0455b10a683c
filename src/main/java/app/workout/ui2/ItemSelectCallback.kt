package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * A tap on an exercise card of workoutItemsContent (written from it): makes [item] the selection
 * held in [selectedItemState].
 */
class ItemSelectCallback(
    private val selectedItemState: MutableState<WorkoutExerciseItem?>,
    private val item: WorkoutExerciseItem
) : () -> Unit {
    override fun invoke() {
        selectedItemState.value = item
    }
}

/** The card's menu actions in workoutItemsContent's list (written from it): none. */
object EmptyCallbacks : () -> Unit {
    override fun invoke() = Unit
}
