/*
 * Asks the create-workout screen to confirm before deleting a super series. invoke publishes an
 * integration state that opens the delete dialog and carries a DeleteSuperSerie event for the
 * item.
 */
package app.workout.coroutines

import events.DeleteEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class DeleteSuperSerieContinuation(
    private val viewModel: CreateNewWorkoutViewModel,
    private val item: WorkoutSuperSerieItem
) {
    suspend operator fun invoke() {
        // The whole state object is replaced, so its other fields fall back to their defaults.
        viewModel.integrationState.value =
            CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
                showDialogDeleteSuperserieIntegration = true,
                deleteWorkoutIntegrationActions = DeleteEvent.DeleteSuperSerie(
                    item
                )
            )
    }
}
