/*
 * Publishes a loading state and then at once replaces it with a state that carries the view
 * model's current exercise. Nothing suspends between the two writes.
 */
package app.workout.coroutines

class UpdateUiCoroutine(private val viewModel: DetailExerciseEditableViewModel) {

    operator fun invoke() {
        viewModel.mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(loading = true)
        viewModel.mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = viewModel.exercise)
    }

}
