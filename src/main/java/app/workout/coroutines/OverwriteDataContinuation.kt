/*
 * Signals a sync on the booking view model, then passes the exercise items and the replaceAll flag
 * to updateExerciseIntegrationItems.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * Continuation holder for [BookingWorkoutViewModel.overwriteData].
 */
class OverwriteDataContinuation(
    private val viewModel: BookingWorkoutViewModel,
    private val exerciseItems: List<WorkoutExerciseItem>,
    private val replaceAll: Boolean
) {
    /**
     * Executes the logic within a suspend context.
     */
    suspend fun execute() {
        // A fresh state object with showSyncDialog set replaces the previous one before the
        // suspend update begins.
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(showSyncDialog = true)
        viewModel.updateExerciseIntegrationItems(exerciseItems, replaceAll)
    }
}
