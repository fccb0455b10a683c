/*
 * Undoes the super series at index for the see-workout view model. The manager rebuilds the item
 * list on the IO dispatcher, and the result replaces workoutItems before reprocessing.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Continuation holder for [SeeWorkoutViewModel.undoSuperSerie].
 */
class SeeUndoSuperSerieContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val index: Int
) {
    /**
     * Executes the logic within a suspend context.
     */
    suspend fun execute() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.undoSuperSerie(index, viewModel.workoutItems)
        }
        // This call comes after the assignment so that processing uses the list with the super
        // series undone.
        viewModel.processWorkout(updateItems = false, changeLoading = false)
    }
}
