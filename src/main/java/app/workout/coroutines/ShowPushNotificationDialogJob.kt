/*
 * Replaces the integration state so the push-notification dialog shows, with sync enabled only
 * when no session is active.
 */
package app.workout.coroutines

private fun BookingWorkoutViewModel.showPushNotificationDialogJob() {
    integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(
        isSyncEnabled = !bookingWorkoutState.value.currentSessionActive,
        showPushNotificationDialog = true
    )
}
