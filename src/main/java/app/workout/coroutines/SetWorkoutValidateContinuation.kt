/*
 * Saves the seen workout, then validates it, publishing loading, error or validated states through
 * the view model's uiState. Both remote steps run on the IO dispatcher, and validation runs only
 * after a successful update.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine state machine: validate workout update + validation
class SetWorkoutValidateContinuation(
    private val vm: SeeWorkoutViewModel,
    private val newWorkoutDate: Int?
) {
    suspend operator fun invoke() {
        vm.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(loading = true)
        val updateResult = withContext(Dispatchers.IO) {
            SeeWorkoutUpdateAction(vm)()
        }
        // Any result other than Success stops here, before the saved copy is deleted or validation
        // is attempted.
        if (updateResult !is Result.Success<*>) {
            vm.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(responseError = true)
            return
        }

        // Deleted once the update succeeded, so it is gone even if validation then fails.
        vm.workoutSaveableManager.deleteSeeWorkout()
        val validationResult = withContext(Dispatchers.IO) {
            vm.workoutRepository.validateWorkout(vm.workoutId, newWorkoutDate)
        }
        if (validationResult is Result.Success<*>) {
            vm.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(loading = false, isWorkoutValidate = true)
        } else {
            vm.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(loading = false, responseError = true)
        }
    }
}
