package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

internal suspend fun CreateNewWorkoutViewModel.updateReorderedWorkoutContinuation(dto: WorkoutDataDto) {
    // Loading is forced before the list is replaced, so the old items are not shown during
    // processing.
    uiState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
        loading = true
    )
    // Only the details of the converted DTO become the new working list.
    workoutItems = dto.toWorkoutUiData().details
    processWorkout(false, false)
}
