/*
 * Dispatches an action chosen from an exercise options sheet. Each call launches the sheet
 * coroutine in scope, takes the exercise from the current options menu, then deletes, duplicates,
 * adds a super serie to or edits that exercise; unlisted actions do nothing else. Longer work runs
 * on the view model's scope rather than on scope.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.CloneWorkoutLoader
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.deleteExerciseWithIntegrationJob
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.utils.ElementsToSheetModalOptions
import events.WorkoutActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExerciseOptionsActionHandler(
    private val scope: CoroutineScope,
    private val repository: CreateNewWorkoutViewModel,
    private val onSuperSerie: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
    private val menuState: androidx.compose.material.ModalBottomSheetState,
    private val optionsState: MutableState<ElementsToSheetModalOptions?>,
    private val onBlockResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) : (WorkoutActionType) -> Unit {
    override fun invoke(action: WorkoutActionType) {
        // Not awaited, so the action below runs while this coroutine is still going.
        scope.launch { CreateWorkoutCoroutine(menuState)(this) }
        // Throws if optionsState is null or holds any menu other than ExerciseOptionsMenu.
        val exercise = (optionsState.value as ElementsToSheetModalOptions.ExerciseOptionsMenu).exercise
        when (action) {
            WorkoutActionType.DELETE -> {
                // Exercises not tied to a platform are removed locally by order; all others go
                // through the integration delete job.
                if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    repository.deleteItem(exercise.order)
                } else {
                    repository.viewModelScope.launch { repository.deleteExerciseWithIntegrationJob(null, exercise) }
                }
            }
            WorkoutActionType.DUPLICATE -> {
                // The loader's result reaches onBlockResult through ExerciseResultHandler.
                repository.viewModelScope.launch { CloneWorkoutLoader(ExerciseResultHandler(onBlockResult), exercise, repository).load() }
            }
            WorkoutActionType.ADD_SUPERSERIE -> {
                // Null second argument: no existing super serie is passed.
                onSuperSerie(exercise, null)
            }
            WorkoutActionType.EDIT_EXERCISE -> {
                onExerciseClick(exercise)
            }
            else -> {}
        }
    }
}
