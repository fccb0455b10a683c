/*
 * Sets the see-workout integration state to loading, then passes the exercises and overwrite flag
 * to syncExerciseItems, which runs only after loading is published.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class SeeWorkoutOverwriteCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val exercises: List<WorkoutExerciseItem>,
    private val overwrite: Boolean
) {
    suspend operator fun invoke() {
        viewModel.integrationState.value = WorkoutIntegrationEventState(
            loading = true
        )
        viewModel.syncExerciseItems(exercises, overwrite)
    }
}
