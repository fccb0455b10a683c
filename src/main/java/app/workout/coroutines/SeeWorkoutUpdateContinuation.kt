package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.updateWorkout(onSuccess: (() -> Unit)?) {
    updateWorkoutState.value = SeeWorkoutViewModel.UpdateWorkoutState(
        isLoading = true
    )
    withContext(Dispatchers.IO) {
        requestWorkoutUpdate()
    }.let { result ->
        when (result) {
            is Result.Success -> {
                val preferences = workoutSaveableManager.preferences
                // Clears the stored draft under seeWorkoutKey only after the update succeeds, so a
                // failed update keeps it.
                preferences.sharedPreferences.edit().putString(preferences.seeWorkoutKey, null).apply()
                onSuccess?.invoke()
            }

            else -> {
                // On failure the loading flag is cleared by the new state; on success it stays
                // set.
                updateWorkoutState.value = SeeWorkoutViewModel.UpdateWorkoutState(
                    isError = true
                )
            }
        }
    }
}
