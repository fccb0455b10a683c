/*
 * Resets integrationState to a default WorkoutIntegrationState, then calls saveBookingWorkoutUi.
 */
package app.workout.coroutines

internal suspend fun BookingWorkoutViewModel.proccessWorkoutWithDataSyncronized() {
    integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState()
    saveBookingWorkoutUi()
}
