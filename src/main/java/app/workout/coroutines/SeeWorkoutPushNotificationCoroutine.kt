package app.workout.coroutines

fun SeeWorkoutViewModel.pushNotificationDialog() {
    // Locked here means no session is active, the same rule as the workout creation screen.
    val isLockedToCurrentUser = !uiState.value.currentSessionActive

    integrationState.value = SeeWorkoutViewModel.WorkoutIntegrationEventState(
        isLockedToCurrentUser = isLockedToCurrentUser,
        viewDebugDialog = true
    )
}
