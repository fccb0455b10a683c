/*
 * Adapts an exercise-click callback into a no-argument action that, when invoked, passes the view
 * model's current exercise to that callback.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.options.BottomSheetType
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * The secondary constructor builds one SuperSerieSelectAction up front and wraps it in a callback
 * that ignores the exercise argument and just runs that action.
 */
class ExerciseClickAction(
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
    private val screenState: DetailExerciseEditableViewModel
) : () -> Unit {
    /** The options button's form (BottomActionBarContent): the exercise's menu, opened as SuperSerieSelectAction opens it. */
    @OptIn(ExperimentalMaterialApi::class)
    constructor(
        viewModel: DetailExerciseEditableViewModel,
        scope: CoroutineScope,
        stateHolder: State<DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState>,
        optionsState: MutableState<BottomSheetType>,
        sheetState: ModalBottomSheetState
    ) : this(SuperSerieSelectAction(viewModel, scope, stateHolder, optionsState, sheetState).let { open -> { _ -> open() } }, viewModel)

    /**
     * screenState.exercise is read at invocation time, not at construction, so the latest value is
     * passed.
     */
    override fun invoke() {
        onExerciseClick(screenState.exercise)
    }
}
