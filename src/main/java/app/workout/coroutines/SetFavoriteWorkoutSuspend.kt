package app.workout.coroutines

import app.result.Result
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// PreviewSelfAssignedWorkoutViewModel.setFavoriteWorkout
suspend fun PreviewSelfAssignedWorkoutViewModel.setFavoriteWorkoutSuspend(isFavorite: Boolean) {
    val resultWorkout = withContext(Dispatchers.IO) {
        workoutRepository.setFavorite(workoutTemplateId, isFavorite)
    }
    // The same workoutData is shown either way; only errorAssignedWorkout depends on whether
    // setFavorite returned Result.Success.
    val data = workoutData
    if (resultWorkout is Result.Success) {
        uiState.value = PreviewSelfAssignedWorkoutViewModel.UiState(
            data = data,
            errorAssignedWorkout = false,
        )
    } else {
        uiState.value = PreviewSelfAssignedWorkoutViewModel.UiState(
            data = data,
            errorAssignedWorkout = true,
        )
    }
}
