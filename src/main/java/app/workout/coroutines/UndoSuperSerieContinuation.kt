/*
 * Runs the same undo flow for CreateNewWorkoutViewModel. undoSuperSerie runs on Dispatchers.IO
 * against the current workoutItems, the returned list is stored back, and processWorkout follows.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Continuation holder for [CreateNewWorkoutViewModel.undoSuperSerie].
 */
class UndoSuperSerieContinuation(
    private val viewModel: CreateNewWorkoutViewModel,
    private val index: Int
) {
    /**
     * Executes the logic within a suspend context.
     */
    suspend fun execute() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.undoSuperSerie(index, viewModel.workoutItems)
        }
        // Processing runs only after the undone list has been stored.
        viewModel.processWorkout(false, false)
    }
}
