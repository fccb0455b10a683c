package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import events.DeleteEvent

/**
 * Marks the deletion as pending in integrationState, with the integration delete dialog open.
 */
internal fun SeeWorkoutViewModel.seeWorkoutDeleteItemsContinuation(items: List<WorkoutItem>) {
    integrationState.value = WorkoutIntegrationEventState(
        deleteWorkoutIntegrationActions = DeleteEvent.DeleteItemsAction(items),
        showDialogDeleteExerciseIntegration = true
    )
}
