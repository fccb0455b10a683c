/*
 * Shows a loading state, then runs SeeWorkoutUpdateAction on the IO dispatcher. Success deletes
 * the saved see-workout and calls the optional callback, while failure shows an error state.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.updateWorkout(onSuccess: (() -> Unit)?) {
    uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(
        loading = true
    )
    withContext(Dispatchers.IO) {
        SeeWorkoutUpdateAction(this@updateWorkout)()
    }.let { result ->
        when (result) {
            is Result.Success<*> -> {
                // Clears the stored draft only after the update succeeds, so a failed update keeps it.
                workoutSaveableManager.deleteSeeWorkout()
                onSuccess?.invoke()
            }

            else -> {
                // This new state also clears the loading flag set at the start.
                uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(
                    responseError = true
                )
            }
        }
    }
}
