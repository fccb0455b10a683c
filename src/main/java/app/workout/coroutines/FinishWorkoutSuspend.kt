/*
 * Saves the new workout by first setting a loading state, then copying workoutItems and saving
 * them under workoutName on the IO dispatcher; it then calls pushState and navigates to the
 * preview.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// CreateNewWorkoutViewModel.finishWorkout
suspend fun CreateNewWorkoutViewModel.finishWorkoutSuspend(
    navigateToPreviewSelfAssignedWorkout: (String?) -> Unit,
) {
    uiState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
        loading = true,
    )

    val workoutPreviousResult = withContext(Dispatchers.IO) {
        val workoutCopy = workoutManager.copyItems(this@finishWorkoutSuspend.workoutItems)
        workoutRepository.saveWorkout(workoutName, workoutCopy)
    }

    pushState()

    // On Result.Success, its data goes to the navigation callback, and any other result navigates
    // with null.
    when (workoutPreviousResult) {
        is Result.Success -> {
            navigateToPreviewSelfAssignedWorkout(
                workoutPreviousResult.data
            )
        }

        else -> {
            navigateToPreviewSelfAssignedWorkout(null)
        }
    }
}
