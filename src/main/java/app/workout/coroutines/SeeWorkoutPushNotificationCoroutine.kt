package app.workout.coroutines

fun SeeWorkoutViewModel.pushNotificationDialog() {
    // Sync is on only while a session is active, the same rule as the workout creation screen.
    val isSyncEnabled = uiState.value.currentSessionActive

    integrationState.value = WorkoutIntegrationEventState(
        isSyncEnabled = isSyncEnabled,
        showPushNotificationDialog = true
    )
}
