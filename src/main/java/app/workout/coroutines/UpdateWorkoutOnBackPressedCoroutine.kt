/*
 * Shows loading, runs SeeWorkoutUpdateAction off the main thread, and deletes the locally saved
 * SeeWorkout only when that succeeds.
 */
package app.workout.coroutines

import app.result.Result
import app.workout.coroutines.SeeWorkoutViewModel.SeeWorkoutUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.updateWorkoutOnBackPressed(onFinished: () -> Unit) {
    uiState.value = SeeWorkoutUiState(
        loading = true
    )
    val result = withContext(Dispatchers.Default) {
        SeeWorkoutUpdateAction(this@updateWorkoutOnBackPressed)()
    }
    if (result is Result.Success<*>) {
        //Borrar el SeeWorkout salvado en la memoria interna
        workoutSaveableManager.deleteSeeWorkout()
    }
    // Called whatever the result, so the caller can leave the screen even when the update fails.
    onFinished.invoke()
}
