/*
 * Stores a new member observation on the exercise being edited and republishes the editing UI
 * state.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateObservationsCoroutine(
    private val viewModel: DetailExerciseEditableViewModel,
    private val observation: String
) {
    suspend operator fun invoke(): Unit =
        withContext(Dispatchers.IO) {
            // apply returns the same exercise object it changed, which is then assigned back and
            // published in a new state.
            viewModel.exercise.apply {
                observationMember = observation
            }
        }.let {
            viewModel.exercise = it
            viewModel.mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = viewModel.exercise)
        }
}
