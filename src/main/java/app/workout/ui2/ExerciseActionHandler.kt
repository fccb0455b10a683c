/*
 * Handles an option picked from the menu of an exercise inside a super serie: it dismisses any
 * visible snackbar, reads the exercise and super serie from the current sheet options, and sends
 * the action to a caller-supplied callback, the BookingWorkoutViewModel or the sheet modal state.
 * Actions other than the six handled types do nothing beyond the snackbar dismissal.
 */
package app.workout.ui2

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.BookingWorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.utils.ElementsToSheetModalOptions
import events.ExerciseEvent
import events.WorkoutActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExerciseActionHandler(
    private val scope: CoroutineScope,
    private val onExerciseToSuperSerie: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val onSuperSerieToExercise: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    private val viewModel: BookingWorkoutViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val sheetOptionsState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetModalState: MutableState<ExerciseEvent?>,
    private val onBlockExerciseSelected: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem) -> Unit
) : (WorkoutActionType) -> Unit {

    override fun invoke(action: WorkoutActionType) {
        // The dismissal is launched in the scope and not awaited, so the action below runs without
        // waiting for it.
        scope.launch {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
        // Precondition: the options state must hold an ExerciseInSuperSerieOptionMenu; null or any
        // other subtype makes this cast throw before the when runs, though the snackbar dismissal
        // has already been launched.
        val sheetModalOptions = sheetOptionsState.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
        when (action) {
            // Passes the super serie first and the exercise second; MOVE_EXERCISE_TO_SUPERSERIE
            // below passes them the other way round, matching each callback's parameter order.
            WorkoutActionType.REPLACE_BLOCK_EXERCISE_IN_STORE -> onSuperSerieToExercise(
                sheetModalOptions.superSerie,
                sheetModalOptions.exercise,
            )

            WorkoutActionType.MOVE_EXERCISE_TO_SUPERSERIE -> onExerciseToSuperSerie(
                sheetModalOptions.exercise,
                sheetModalOptions.superSerie,
            )

            WorkoutActionType.EXERCISE_COMPLETED -> {
                // Marks only this one exercise COMPLETED within its super serie, with null as the
                // last argument.
                viewModel.updateExerciseStateInSuperserie(
                    sheetModalOptions.superSerie,
                    sheetModalOptions.exercise,
                    StateExercise.COMPLETED,
                    null
                )
            }

            WorkoutActionType.EXERCISE_MOVE_SUPER_SERIE -> {
                val action = ExerciseEvent.MoveExercise(
                    workoutExerciseItem = sheetModalOptions.exercise,
                    workoutSuperSerieItem = sheetModalOptions.superSerie,
                )
                // Nothing is moved here; the MoveExercise event is only stored in the sheet modal
                // state for whatever observes it.
                sheetModalState.value = action
            }

            WorkoutActionType.DELETE_EXERCISE_SUPER_SERIE -> {
                // The exercise's own platform decides the call: integrated exercises go to
                // deleteExerciseToSuperSerie, and those with N0T_INTEGRATION go to
                // deleteExerciseOfSuperSerie.
                if (sheetModalOptions.exercise.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteExerciseToSuperSerie(
                        sheetModalOptions.superSerie,
                        sheetModalOptions.exercise
                    )
                } else {
                    viewModel.deleteExerciseOfSuperSerie(
                        sheetModalOptions.superSerie,
                        sheetModalOptions.exercise
                    )
                }
            }

            WorkoutActionType.CLONE_LOAD_EXERCISE -> {
                // Wraps onBlockExerciseSelected so that the view model's result is delivered
                // together with the super serie captured from the menu options.
                val runAction: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit = { result ->
                    onBlockExerciseSelected(
                        result,
                        sheetModalOptions.superSerie,
                    )
                }
                viewModel.cloneLoadBlock(
                    exerciseSelected = sheetModalOptions.exercise,
                    superSerie = sheetModalOptions.superSerie,
                    runAction = runAction
                )
            }

            else -> Unit
        }
    }
}
