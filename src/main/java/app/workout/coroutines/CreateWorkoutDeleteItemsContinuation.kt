package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import app.workout.event.DeleteEvent

/**
 * Marks the deletion as pending in integrationState, with lateral super-series control on.
 */
internal fun CreateNewWorkoutViewModel.createWorkoutDeleteItemsContinuation(items: List<WorkoutItem>) {
    integrationState.value = CreateNewWorkoutViewModel.WorkoutIntegrationState(
        eventState = DeleteEvent.DeleteItemsAction(items),
        controlLateralSuperSerie = true
    )
}
