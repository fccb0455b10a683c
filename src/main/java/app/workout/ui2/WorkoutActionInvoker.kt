/*
 * Click handler for actions on a workout's items, driven by a shared pendingAction state. With
 * nothing pending, it raises either the empty-workout dialog flag or the confirm dialog flag,
 * depending on whether the view model's items are empty. With an action pending, it either emits a
 * detail navigation event or has the view model delete or dispatch the selected items. It then
 * clears pendingAction, so each action is handled once.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.SeeWorkoutViewModel
import events.ExerciseEvent
import events.WorkoutActionType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutActionInvoker(
    private val viewModel: SeeWorkoutViewModel,
    private val pendingAction: androidx.compose.runtime.MutableState<ActionsInWorkout?>,
    private val showEmptyDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showConfirmDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val superSerieName: String,
    private val navigationState: MutableState<ExerciseEvent?>,
) : () -> Unit {
    override fun invoke() {
        when (val selectedItem = pendingAction.value) {
            // The helper's emptiness check chooses which dialog flag is set; pendingAction stays
            // null and the view model is not called.
            null -> if (viewModel.workoutListHelper.isEmpty(viewModel.workoutItems)) {
                showEmptyDialog.value = true
            } else {
                showConfirmDialog.value = true
            }
            else -> {
                val actionType = selectedItem.action
                val items = selectedItem.items
                when (actionType) {
                    // Detail requests skip the view model and become an ItemsEvent carrying the
                    // selected items, for whoever observes navigationState.
                    WorkoutActionType.SHOW_DETAIL ->
                        navigationState.value = ExerciseEvent.ItemsEvent(items = items)
                    WorkoutActionType.DELETE_MULTIPLE -> {
                        // true when any item is linked to an integrated workout platform
                        val intOrNull = items.any { item ->
                            when (item) {
                                is WorkoutExerciseItem -> item.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                                is WorkoutSuperSerieItem -> item.exercises.any {
                                    it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                                }
                                else -> false
                            }
                        }
                        // Selections with any item tied to a platform go through deleteItems. The
                        // others go through dispatchMultiple, the same path as other actions, and
                        // so does an empty selection, because any on an empty list is false.
                        if (intOrNull) {
                            viewModel.deleteItems(items)
                        } else {
                            viewModel.dispatchMultiple(
                                selectedItem.copy(),
                                superSetName = if (actionType == WorkoutActionType.CREATE_SUPER_SERIES) {
                                    superSerieName
                                } else {
                                    null
                                },
                            )
                        }
                    }
                    else -> viewModel.dispatchMultiple(
                        selectedItem.copy(),
                        superSetName = if (actionType == WorkoutActionType.CREATE_SUPER_SERIES) {
                            superSerieName
                        } else {
                            null
                        },
                    )
                }
                // Reached after every non-null branch, SHOW_DETAIL included, so a second
                // invocation falls into the dialog branch.
                pendingAction.value = null
            }
        }
    }
}
