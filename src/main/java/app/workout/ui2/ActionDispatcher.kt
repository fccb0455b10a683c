/*
 * Turns a choice from the exercise options sheet into a view-model call or a sheet flag. The
 * instance is passed where a (WorkoutActionType) -> Unit is expected. Each invocation launches one
 * coroutine on scope, which first suspends in hide() and only then runs the matching branch.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import com.zalnerix.workout.utils.WorkoutActionType
import kotlinx.coroutines.launch

/**
 * Action dispatcher for the exercise options callback; each action is handled in a coroutine on [scope].
 */
@OptIn(ExperimentalMaterialApi::class)
class ActionDispatcher(
    private val snackbarHostState: androidx.compose.material.ModalBottomSheetState,
    private val showSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: app.workout.coroutines.DetailExerciseEditableViewModel,
    private val onNavigate: (melrotec.Time) -> Unit,
    private val scope: kotlinx.coroutines.CoroutineScope
) : (WorkoutActionType) -> Unit {

    override fun invoke(action: WorkoutActionType) {
        scope.launch {
            snackbarHostState.hide()

            when (action) {
                WorkoutActionType.ADVANCE_EXERCISE -> viewModel.searchNextExercise()
                // Delete only raises the showSheet flag and does not call the view model, and
                // unlisted actions do nothing.
                WorkoutActionType.DELETE_EXERCISE -> showSheet.value = true
                WorkoutActionType.SPEED_UP -> viewModel.changeVideoSpeed()
                WorkoutActionType.COPY_CONFIGURATION -> viewModel.copyConfiguration()
                WorkoutActionType.PASTE_CONFIGURATION -> viewModel.pasteConfiguration()
                else -> {}
            }
        }
    }
}
