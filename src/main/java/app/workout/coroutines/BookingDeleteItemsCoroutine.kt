/*
 * Opens the delete-confirmation dialog with all the given items bundled into one delete action;
 * nothing is deleted here.
 */
package app.workout.coroutines

import events.DeleteEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class BookingDeleteItemsCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val items: List<WorkoutItem>
) {
    suspend operator fun invoke() {
        // An empty list still opens the dialog, because its size is never checked.
        viewModel.integrationState.value =
            BookingWorkoutViewModel.WorkoutIntegrationState(showDialogDeleteExerciseIntegration = true, deleteWorkoutIntegrationActions = DeleteEvent.DeleteItemsAction(items))
    }
}
