package app.workout.coroutines

private fun BookingWorkoutViewModel.showPushNotificationDialogJob() {
    // Builds a new state, so any other integration fields return to their defaults.
    integrationState.value = BookingWorkoutViewModel.IntegrationState(
        pushNotificationsDisabled = !uiState.value.pushNotificationsEnabled,
        showPushNotificationDialog = true
    )
}
