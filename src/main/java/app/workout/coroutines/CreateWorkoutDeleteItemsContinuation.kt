package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import events.DeleteEvent

/**
 * Marks the deletion as pending in integrationState, with the integration delete dialog open.
 */
internal fun CreateNewWorkoutViewModel.createWorkoutDeleteItemsContinuation(items: List<WorkoutItem>) {
    integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
        deleteWorkoutIntegrationActions = DeleteEvent.DeleteItemsAction(items),
        showDialogDeleteExerciseIntegration = true
    )
}
