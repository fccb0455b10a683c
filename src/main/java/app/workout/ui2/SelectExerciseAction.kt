/*
 * Click action that stores its fixed exercise item as the current selection in the shared
 * selectedItem state.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class SelectExerciseAction(
	private val selectedItem: MutableState<WorkoutExerciseItem?>,
	private val item: WorkoutExerciseItem
) : () -> Unit {
	override fun invoke() {
		selectedItem.value = item
	}
}
