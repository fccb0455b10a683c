/*
 * Runs as a no-argument callback: when the pending state yields a selection, it hands that
 * selection to CreateNewWorkoutViewModel and then clears the state; otherwise it asks the view
 * model to finish the workout and forwards onResult to it.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.CreateNewWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.WorkoutActionType

class DeleteSelectionAction(
    private val pendingActionState: MutableState<ActionsInWorkout?>,
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieId: String?,
    private val onResult: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val actionSelection = pendingActionState.getSelectedWorkoutItem()
        if (actionSelection != null) {
            val action = actionSelection.action
            val items = actionSelection.items

            // An exercise counts as integrated when its platform is anything other than
            // N0T_INTEGRATION, and a super serie counts when any of its exercises does; other item
            // types never count, and an empty list gives false.
            val hasIntegratedItems = items.any { item ->
                when (item) {
                    is WorkoutExerciseItem -> item.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                    is WorkoutSuperSerieItem -> item.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }
                    else -> false
                }
            }

            // Only a multi-delete touching an integrated item takes this path; for example,
            // DELETE_MULTIPLE over two N0T_INTEGRATION exercises falls through to actionsInWorkout
            // instead.
            if (action == WorkoutActionType.DELETE_MULTIPLE && hasIntegratedItems) {
                viewModel.deleteItemsWithIntegration(items)
            } else {
                val actionSelect = actionSelection.copy()
                // superSerieId travels only with CREATE_SUPER_SERIES; every other action passes
                // null.
                val selectedSuperSerieId =
                    if (action == WorkoutActionType.CREATE_SUPER_SERIES) superSerieId else null
                viewModel.actionsInWorkout(
                    actionInWorkout = actionSelect,
                    superSerieId = selectedSuperSerieId
                )
            }
            // Cleared after either branch, so the same selection is not dispatched again on the
            // next invoke.
            pendingActionState.value = null
        } else {
            viewModel.finishWorkout(onFinished = onResult)
        }
    }
}
