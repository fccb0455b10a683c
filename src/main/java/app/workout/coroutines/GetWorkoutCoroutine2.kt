package app.workout.coroutines

/**
 * The overview's first state: the workout handed to it (already converted to the screens' form), its
 * data and its entries.
 */
internal fun WorkoutOverviewViewModel.GetWorkoutCoroutine2() {
    basicDataWorkout = BasicDataWorkout(workoutUiData.name, "", workoutUiData.description, workoutUiData.urlImage, workoutUiData.isFavorite)
    workoutItems = workoutUiData.details
    _uiState.value = WorkoutOverviewViewModel.WorkoutOverviewState(basicDataWorkout = basicDataWorkout, workoutItems = workoutItems)
}
