/*
 * Loads the workout for the view model's workoutId off the main thread. On success it fills
 * workoutDetails and workoutItems, then publishes them in a new SeeWorkoutUiState. Any other
 * result only sets an error flag in integrationState.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import app.workout.coroutines.SeeWorkoutViewModel.SeeWorkoutUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.getWorkout() {
    val result = withContext(Dispatchers.Default) {
        workoutRepository.getWorkout(workoutId)
    }
    when (result) {
        is Result.Success -> {
            // The id comes from the view model, not from the loaded data.
            workoutDetails = BasicDataWorkout(
                name = result.data.name,
                isFavorite = result.data.isFavorite,
                workoutId = workoutId,
                description = result.data.description,
                urlImage = result.data.urlImage,
            )
            workoutItems = result.data.details
            // A new state object replaces the old one, so every field not passed here takes its
            // constructor default.
            uiState.value = SeeWorkoutUiState(
                basicDataWorkout = workoutDetails,
                workoutItems = workoutItems,
                isFavorite = workoutDetails.isFavorite,
            )
        }

        else -> {
            integrationState.value = WorkoutIntegrationEventState(
                responseError = true
            )
        }
    }
}
