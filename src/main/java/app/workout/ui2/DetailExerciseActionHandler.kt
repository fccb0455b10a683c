/*
 * Handles an action picked from a detail-exercise sheet: it hides the sheet in scope, then adds a
 * series, navigates to rest editing, or raises the delete flag; other actions only hide the sheet.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.detailExerciseAddSerieCoroutine
import app.workout.coroutines.DetailExerciseEditableViewModel
import events.WorkoutActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import melrotec.Time
import app.ui.support.ClockFormatter

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class DetailExerciseActionHandler(
    private val listState: androidx.compose.material3.SheetState,
    private val flagState: MutableState<Boolean>,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onNavigate: (Time) -> Unit,
    private val scope: CoroutineScope
) : (WorkoutActionType) -> Unit {
    override fun invoke(action: WorkoutActionType) {
        // The action waits inside this coroutine until hide() returns; if the scope is cancelled
        // first, the action never runs.
        scope.launch {
            listState.hide()
            when (action) {
                // Launched on the view model's scope, so adding the series is not cancelled
                // together with scope.
                WorkoutActionType.ADD_SERIE -> viewModel.viewModelScope.launch { detailExerciseAddSerieCoroutine(viewModel) }
                // The exercise's rest time is converted by ClockFormatter.toDuration into the Time
                // that onNavigate receives.
                WorkoutActionType.EDIT_REST -> onNavigate(ClockFormatter.toDuration(viewModel.exercise.restTime))
                WorkoutActionType.DELETE_EXERCISE -> setStateValue(flagState, true)
                else -> {}
            }
        }
    }
}
