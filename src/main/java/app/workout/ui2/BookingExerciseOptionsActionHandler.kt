/*
 * Turns an action picked from an exercise's options menu into a step: show info or details, ask
 * where to move it, mark it completed, delete it or load its history. The exercise is read from
 * the menu in menuState, so that state must hold an ExerciseOptionsMenu when invoke runs. UI
 * reactions go through the callbacks and dialogState, and data changes run as coroutines in the
 * view model's scope.
 */
package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.BookingDeleteExerciseCoroutine
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.CloneLoadBlockCollector
import app.workout.coroutines.UpdateExerciseStateCoroutine
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.utils.ElementsToSheetModalOptions
import events.ExerciseEvent
import events.WorkoutActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements a function type from WorkoutActionType to Unit, so an instance can be passed wherever
 * such a callback is expected.
 */
class BookingExerciseOptionsActionHandler(
    private val scope: CoroutineScope,
    private val onSuperSeriesClick: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: BookingWorkoutViewModel,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val menuState: MutableState<ElementsToSheetModalOptions?>,
    private val dialogState: MutableState<ExerciseEvent?>,
    private val onBlockClick: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) : (WorkoutActionType) -> Unit {

    override fun invoke(action: WorkoutActionType) {
        // This is launched before the menu is read, so it runs for every action, including the
        // ones the when ignores.
        scope.launch { BookingWorkoutLaunchedEffect(sheetState)() }
        // This cast is unchecked: a null menu or any other menu type throws here.
        val currentMenu = menuState.value as ElementsToSheetModalOptions.ExerciseOptionsMenu
        val currentExercise = currentMenu.exercise
        when (action) {
            WorkoutActionType.INFO -> { onExerciseClick(currentExercise) }
            WorkoutActionType.MOVE -> {
                // Only the exercise's order is stored in dialogState; no move happens in this
                // handler.
                dialogState.value = ExerciseEvent.OrderSelected(currentExercise.order)
            }
            WorkoutActionType.COMPLETED -> {
                val orderExercise = currentExercise.order
                // This runs in viewModelScope, so the update follows the view model's lifecycle
                // rather than that of scope.
                viewModel.viewModelScope.launch {
                    UpdateExerciseStateCoroutine(
                        position = orderExercise,
                        exercise = StateExercise.COMPLETED,
                        viewModel = viewModel
                    )()
                }
            }
            WorkoutActionType.DETAILS -> onSuperSeriesClick(currentExercise, null)
            WorkoutActionType.DELETE -> {
                // Exercises with platform type N0T_INTEGRATION are removed by order through the
                // view model directly; any other type goes through BookingDeleteExerciseCoroutine.
                if (currentExercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteItem(order = currentExercise.order)
                } else {
                    viewModel.viewModelScope.launch {
                        BookingDeleteExerciseCoroutine(
                            superSerieItem = null,
                            viewModel = viewModel,
                            exerciseItem = currentExercise
                        )()
                    }
                }
            }
            WorkoutActionType.HISTORY -> {
                // onBlockClick is wrapped in ExerciseResultHandler and given to the collector as
                // its result callback.
                val resultHandler = ExerciseResultHandler(onBlockClick)
                viewModel.viewModelScope.launch {
                    CloneLoadBlockCollector(
                        item = currentExercise,
                        viewModel = viewModel,
                        onResult = resultHandler,
                    )()
                }
            }
            else -> { /* Other actions are not handled here */ }
        }
    }
}
