/*
 * Marks the create-workout integration as loading, then hands the exercises and overwrite flag to
 * updateExerciseIntegration.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class CreateOverwriteDataCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val exercises: List<WorkoutExerciseItem>,
    private val overwrite: Boolean
) {
    suspend operator fun invoke() {
        // Published first so observers see loading before the suspending update runs.
        viewModel.integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
            loading = true
        )
        viewModel.updateExerciseIntegration(exercises, overwrite)
    }
}
