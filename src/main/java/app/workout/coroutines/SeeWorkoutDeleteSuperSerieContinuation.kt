/*
 * Asks the see-workout screen to confirm deleting a super series. invoke sets a state that shows
 * the delete dialog and holds a DeleteSuperSerie event for the item.
 */
package app.workout.coroutines

import events.DeleteEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SeeWorkoutDeleteSuperSerieContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val item: WorkoutSuperSerieItem
) {
    suspend operator fun invoke() {
        viewModel.integrationState.value =
            WorkoutIntegrationEventState(
                showDialogDeleteSuperserieIntegration = true,
                deleteWorkoutIntegrationActions = DeleteEvent.DeleteSuperSerie(
                    item
                )
            )
    }
}
