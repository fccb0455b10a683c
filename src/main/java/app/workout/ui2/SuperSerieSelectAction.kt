/*
 * Opens the exercise bottom sheet from the editable detail view. It picks the sheet content and
 * stores it in selectionState, then launches the suspend show call in scope so the sheet opens on
 * the new content.
 */
package app.workout.ui2

import app.workout.coroutines.DetailExerciseEditableViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.options.BottomSheetType as SheetContent
import androidx.compose.material.ModalBottomSheetState as p3_2

class SuperSerieSelectAction(
    val viewModel: DetailExerciseEditableViewModel,
    val scope: CoroutineScope,
    val selectedState: State<DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState>,
    val selectionState: MutableState<SheetContent>,
    val snackbarState: p3_2
) : () -> Unit {
    override fun invoke() {
        // The variant depends only on the type of viewModel.exercise. Each variant wraps the UI
        // state's exercise when present and falls back to viewModel.exercise otherwise.
        val action = if (viewModel.exercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE) {
            SheetContent.SuperSerieExercise(
                selectedState.value.exercise ?: viewModel.exercise
            )
        } else {
            SheetContent.Exercise(
                selectedState.value.exercise ?: viewModel.exercise
            )
        }
        selectionState.value = action
        scope.launch { snackbarState.show() }
    }
}
