/*
 * Sets the favorite flag of the template identified by workoutTemplateId through workoutRepository
 * on the IO dispatcher, then rebuilds the preview UI state and flags favoriteIsError when the call
 * does not succeed.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// PreviewSelfAssignedWorkoutViewModel.setFavoriteWorkout
suspend fun PreviewSelfAssignedWorkoutViewModel.setFavoriteWorkoutSuspend(isFavorite: Boolean) {
    val resultWorkout = withContext(Dispatchers.IO) {
        workoutRepository.setFavorite(workoutTemplateId, isFavorite)
    }
    // The same workoutData is shown either way; only favoriteIsError depends on whether
    // setFavorite returned Result.Success.
    val data = workoutData
    // Result.Success<*> matches a success with any payload type, and every other Result is treated
    // as an error.
    if (resultWorkout is Result.Success<*>) {
        _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
            data = data,
            favoriteIsError = false,
        )
    } else {
        _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(
            data = data,
            favoriteIsError = true,
        )
    }
}
