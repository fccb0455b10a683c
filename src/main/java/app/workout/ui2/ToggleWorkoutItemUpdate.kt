/*
 * Toggles a workout item in the selection read from itemsState, then stores a new ActionsInWorkout
 * with the same action and the changed list; a null selection makes the !! throw.
 */
package app.workout.ui2

import app.workout.coroutines.ActionsInWorkout
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class ToggleWorkoutItemUpdate(
    private val itemsState: MutableState<ActionsInWorkout?>
) : (WorkoutItem) -> Unit {
    override fun invoke(item: WorkoutItem) {
        val currentWorkoutItem = StateValues.getSelectedWorkoutItem(itemsState)!!
        // Matching is by order only: with orders [1, 2], toggling 2 gives [1]; toggling 3 gives
        // [1, 2, 3].
        val isSelected = StateValues.getSelectedWorkoutItem(itemsState)!!.items.any { it.order == item.order }

        val updatedList =
            if (isSelected) StateValues.getSelectedWorkoutItem(itemsState)!!.items.filter { it.order != item.order } else
                StateValues.getSelectedWorkoutItem(itemsState)!!.items + item
        itemsState.value = ActionsInWorkout(currentWorkoutItem.action, updatedList)
    }
}
