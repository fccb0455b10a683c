/*
 * Opens the push notification dialog, with sync enabled only when no session is active.
 */
package app.workout.coroutines

fun CreateNewWorkoutViewModel.pushNotificationDialog() {
    val isLockedToCurrentUser = !uiState.value.currentSessionActive

    integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
        isSyncEnabled = isLockedToCurrentUser,
        showPushNotificationDialog = true
    )
}
