/*
 * Maps each choice from the workout options sheet to its effect. It first hides the sheet in a
 * launched coroutine. It then synchronously opens the block dialog, hands data to a navigation
 * callback, saves through the view model, or starts a multiple-selection mode. The selection modes
 * write an ActionsInWorkout with an empty item list into uiState. Any unlisted action only hides
 * the sheet.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui.CreateAndEditBlockConfig
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import events.WorkoutActionType
import kotlinx.coroutines.launch

/**
 * Handles [WorkoutActionType] actions dispatched from the workout options bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class WorkoutEditActionHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onExerciseClick: (WorkoutExerciseItem?) -> Unit,
    private val onWorkoutDataClick: (WorkoutDataDto) -> Unit,
    private val workoutEditor: SeeWorkoutViewModel,
    private val snackbarHostState: androidx.compose.material.ModalBottomSheetState,
    private val editState: androidx.compose.runtime.MutableState<CreateAndEditBlockConfig>,
    private val uiState: androidx.compose.runtime.MutableState<ActionsInWorkout?>,
    private val onMessage: (String) -> Unit
) : (WorkoutActionType) -> Unit {

    override fun invoke(action: WorkoutActionType) {
        // Close the bottom sheet
        scope.launch {
            // The hide runs in its own coroutine, so the when below executes without waiting for
            // the sheet to finish closing.
            snackbarHostState.hide()
        }

        when (action) {
            // Only showDialog is passed here, unlike the edit path in BlockOptionsActionHandler,
            // which also sets isEdition, the order and the name.
            WorkoutActionType.CREATE_BLOCK -> editState.value = CreateAndEditBlockConfig(showDialog = true)
            // Passing null hands the callback no existing exercise.
            WorkoutActionType.ADD_EXERCISE -> onExerciseClick(null)
            // The payload is a snapshot of the view model's details and items at click time. Each
            // item is converted with toWorkoutBlockDetail, so later edits do not reach it.
            WorkoutActionType.SHOW_WORKOUT_DATA -> onWorkoutDataClick(
                WorkoutDataDto(
                    urlImage = workoutEditor.workoutDetails.urlImage,
                    name = workoutEditor.workoutDetails.name,
                    description = workoutEditor.workoutDetails.description,
                    isFavorite = workoutEditor.workoutDetails.isFavorite,
                    blocks = workoutEditor.workoutItems.map { it.toWorkoutBlockDetail() }
                )
            )
            // Handling of the update's outcome is delegated to TextSubmitAction, which receives
            // onMessage, rather than being done in this handler.
            WorkoutActionType.UPDATE_WORKOUT -> workoutEditor.updateWorkout(
                TextSubmitAction(workoutEditor, onMessage)
            )
            // Each of the four selection modes starts from an empty list and replaces whatever
            // uiState held. For example, switching from delete to validate discards the items
            // already chosen.
            WorkoutActionType.CREATE_SUPER_SERIES -> uiState.value = ActionsInWorkout(
                workoutActionType = WorkoutActionType.CREATE_SUPER_SERIES,
                itemsSelected = emptyList()
            )
            WorkoutActionType.VALIDATE_MULTIPLE -> uiState.value = ActionsInWorkout(
                workoutActionType = WorkoutActionType.VALIDATE_MULTIPLE,
                itemsSelected = emptyList()
            )
            WorkoutActionType.CANCEL_MULTIPLE -> uiState.value = ActionsInWorkout(
                workoutActionType = WorkoutActionType.CANCEL_MULTIPLE,
                itemsSelected = emptyList()
            )
            WorkoutActionType.DELETE_MULTIPLE -> uiState.value = ActionsInWorkout(
                workoutActionType = WorkoutActionType.DELETE_MULTIPLE,
                itemsSelected = emptyList()
            )
            else -> {}
        }
    }
}
