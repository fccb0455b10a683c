/*
 * Rebuilds the screen state from the cached workout and items, taking favourite from the workout
 * and setting the other flags false, then resets the integration state.
 */
package app.workout.coroutines

fun SeeWorkoutViewModel.closeDialog() {
    val workout = workoutDetails
    uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(
        basicDataWorkout = workout,
        workoutItems = workoutItems,
        isFavorite = workout.isFavorite,
        isWorkoutValidate = false,
        currentSessionActive = false,
        responseError = false
    )
    integrationState.value = WorkoutIntegrationEventState()
}
