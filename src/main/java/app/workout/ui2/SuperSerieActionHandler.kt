/*
 * Handles an action picked from the super-serie options menu. Each call first launches
 * CreateWorkoutCoroutine on the sheet state. It then reads the super-serie from the menu state and
 * dispatches on the action type. Changing opens the prefilled edit dialog. Delete and undo go to
 * the view model, while edit and add-exercise go to the callbacks.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.DeleteSuperSerieContinuation
import app.workout.coroutines.UndoSuperSerieContinuation
import app.workout.ui.EditSuperSetConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.utils.ElementsToSheetModalOptions
import events.WorkoutActionType
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SuperSerieActionHandler(
    val scope: CoroutineScope,
    val viewModel: CreateNewWorkoutViewModel,
    val onSuperSerieSelected: (WorkoutSuperSerieItem?) -> Unit,
    val onExerciseSelected: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    val sheetState: ModalBottomSheetState,
    val menuState: MutableState<ElementsToSheetModalOptions?>,
    val editState: MutableState<EditSuperSetConfig>
) : Function1<WorkoutActionType, Unit> {
    override fun invoke(actionType: WorkoutActionType) {
        // launch does not wait, so the code below runs without waiting for that coroutine.
        scope.launch { CreateWorkoutCoroutine(sheetState)(this) }
        // menuState must hold a SuperSerieOptionsMenu here; any other value, null included, makes
        // the cast throw.
        val item = (menuState.value as ElementsToSheetModalOptions.SuperSerieOptionsMenu).superSerie
        when (actionType) {
            WorkoutActionType.ChangeSuperSet -> {
                // A null restTime becomes 0, e.g. a super-serie with 4 series and no rest opens
                // with numLaps 4 and restTime 0.
                editState.value = EditSuperSetConfig(
                    showDialog = true,
                    orderToEdit = item.order,
                    name = item.name,
                    numLaps = item.numberOfSeries,
                    restTime = item.restTime ?: 0
                )
            }

            WorkoutActionType.SuperSerieDelete -> {
                // A single exercise with a platform other than N0T_INTEGRATION marks the whole
                // super-serie integrated; an empty list counts as not integrated.
                val isIntegration =
                    item.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }
                if (isIntegration) {
                    viewModel.viewModelScope.launch {
                        DeleteSuperSerieContinuation(viewModel, item)()
                    }
                } else {
                    // A non-integrated super-serie is removed by its order directly, with no
                    // coroutine.
                    viewModel.deleteItem(item.order)
                }
            }

            WorkoutActionType.UndoSuperSerie -> {
                viewModel.viewModelScope.launch {
                    UndoSuperSerieContinuation(viewModel, item.order).execute()
                }
            }

            WorkoutActionType.EditSuperSerie -> onSuperSerieSelected(item)
            WorkoutActionType.AddExercise -> onExerciseSelected(item, null)
            else -> {}
        }
    }
}
