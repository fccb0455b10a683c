/*
 * Clears the selection when getSelectedWorkoutItem finds one for it; otherwise runs onEmpty and
 * leaves the selection untouched.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout

class ToggleOrRunAction(
	private val selection: MutableState<ActionsInWorkout?>,
	private val onEmpty: () -> Unit
) : () -> Unit {
	override fun invoke() {
		if (getSelectedWorkoutItem(selection) != null) {
			selection.value = null
		} else {
			onEmpty()
		}
	}
}
