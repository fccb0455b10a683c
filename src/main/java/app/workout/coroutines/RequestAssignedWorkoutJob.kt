package app.workout.coroutines

import app.workout.coroutines.PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewSelfAssignedWorkoutViewModel.requestAssignedWorkoutJob() {
    // Each state is a fresh PreviewSelfAssignedWorkoutUiState, so flags left unset fall back to their defaults
    // instead of carrying over from the previous state.
    _uiState.value = PreviewSelfAssignedWorkoutUiState(
        loading = true
    )

    val responseGetWorkout = withContext(Dispatchers.IO) {
        workoutRepository.getAssignedWorkout(
            workoutTemplateId = workoutTemplateId
        )
    }
    // Any result other than Success, including a response that carries no data, shows the request
    // error while keeping the workout data already loaded.
    if (responseGetWorkout is Result.Success) {
        // Throws if a Success carries any type other than ResponseWorkoutId.
        val response = responseGetWorkout.data
        assignedWorkoutId = response.value
        _uiState.value = PreviewSelfAssignedWorkoutUiState(
            loading = false,
            data = workoutData,
            idAssignedWorkout = response.value,
            successAssignedWorkout = true,
        )
    } else {
        _uiState.value = PreviewSelfAssignedWorkoutUiState(
            loading = false,
            data = workoutData,
            errorRequestWorkoutData = true,
        )
    }
}
