/*
 * Copies the name and detail items from the overview's workout UI data into its own fields, then
 * publishes a new overview state. The fields are set first because the new state reads them.
 */
package app.workout.coroutines

class GetReorderableWorkoutCoroutine(private val viewModel: WorkoutOverviewViewModel) {

    operator fun invoke() {
        viewModel.basicDataWorkout = BasicDataWorkout(name = viewModel.workoutUiData.name)
        viewModel.workoutItems = viewModel.workoutUiData.details
        viewModel._uiState.value =
            WorkoutOverviewViewModel.WorkoutOverviewState(
                basicDataWorkout = viewModel.basicDataWorkout,
                workoutItems = viewModel.workoutItems
            )
    }

}
