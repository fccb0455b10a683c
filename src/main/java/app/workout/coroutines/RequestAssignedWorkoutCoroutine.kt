/*
 * Shows loading, then fetches the assigned workout for the view model's template id on the IO
 * dispatcher. On success it stores the returned id on the view model and publishes it with a
 * success flag. Any other result publishes an error state with loading cleared.
 */
package app.workout.coroutines

import app.result.Result
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestAssignedWorkoutCoroutine(private val viewModel: SelfAssignedDetailExerciseViewModel) {

    suspend operator fun invoke() {
        viewModel._uiState.value = DetailExercisedWorkoutTemplateUiState(loading = true)
        // Only the repository call leaves the caller's context.
        val result = withContext(Dispatchers.IO) {
            viewModel.workoutRepository.getAssignedWorkout(viewModel.workoutTemplateId)
        }
        if (result is Result.Success) {
            val idAssignedWorkout = result.data.value
            viewModel.assignedWorkoutId = idAssignedWorkout
            viewModel._uiState.value = DetailExercisedWorkoutTemplateUiState(
                loading = false,
                idAssignedWorkout = idAssignedWorkout,
                successAssignedWorkout = true
            )
        } else {
            viewModel._uiState.value = DetailExercisedWorkoutTemplateUiState(loading = false, errorRequest = true)
        }
    }

}
