/*
 * Sends the favorite flag to the workout repository on Dispatchers.Default and updates local state
 * only when the result is a Success. Then workoutDetails.isFavorite is changed and the workout is
 * reprocessed. Any other result replaces uiState with a fresh state flagged favoriteIsError.
 */
package app.workout.coroutines

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Change the favorite status to current workout.
 * It changes after response the backend
 */
internal class SetFavoriteWorkout(
    viewModel: SeeWorkoutViewModel, favorite: Boolean
) {
    private val viewModel = viewModel
    private val favorite = favorite
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.Default) {
            ResolveFavoriteWorkout(
                viewModel, favorite
            )()
        }
        if (result is Result.Success) {
            // The flag changes only after the backend confirms it, so the screen does not show an
            // unconfirmed value.
            viewModel.workoutDetails.isFavorite = favorite
            viewModel.processWorkout(false, false)
        } else {
            // This is a new state object, so its other fields take their constructor defaults.
            viewModel.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(favoriteIsError = true)
        }
    }

    private class ResolveFavoriteWorkout(
        viewModel: SeeWorkoutViewModel, favorite: Boolean
    ) {
        private val viewModel = viewModel
        private val favorite = favorite
        suspend operator fun invoke(): Result<Any> {
            return viewModel.workoutRepository.setFavorite(viewModel.workoutId, favorite)
        }
    }
}
