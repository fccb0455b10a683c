package workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.workout.navigation.ExerciseForDetailExercise
import app.workout.navigation.toExerciseUiModel
import events.WorkoutActionType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles an option picked in the exercise options sheet: hides the sheet and,
 * when an exercise is selected, passes it on for its detail.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExerciseSelectionHandler(
    val scope: CoroutineScope,
    val exercises: Ref.ObjectRef<WorkoutExerciseItem>,
    val sheetState: ModalBottomSheetState,
    val onExerciseSelected: (ExerciseForDetailExercise) -> Unit
) : (WorkoutActionType) -> Unit {
    /**
     * The picked option is not inspected, so every entry, enabled or not, hides the sheet and
     * opens details.
     */
    override fun invoke(workoutActionType: WorkoutActionType) {
        // Hiding is launched and not awaited, so the detail callback below can run before the
        // sheet finishes closing.
        scope.launch {
            sheetState.hide()
        }
        // Nothing is passed on when no exercise has been stored in the shared reference.
        exercises.element?.let { exercise ->
            val exerciseForDetail = exercise.toExerciseUiModel()
            onExerciseSelected(exerciseForDetail)
        }
    }
}
