package app.workout.coroutines

suspend fun SeeWorkoutViewModel.processWorkoutWithDataSyncCoroutine() {
    // Resets sync state before processing, without updating the items or the loading flag.
    integrationState.value = WorkoutIntegrationEventState()
    processWorkout(updateItems = false, changeLoading = false)
}
