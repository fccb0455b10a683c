package app.workout.coroutines

suspend fun SeeWorkoutViewModel.processWorkoutWithDataSyncCoroutine() {
    // Resets sync state before processing, with athlete checks and data sync both off.
    _dataSyncing.value = WorkoutIntegrationEventState()
    processWorkout(checkAthleteProps = false, syncData = false)
}
