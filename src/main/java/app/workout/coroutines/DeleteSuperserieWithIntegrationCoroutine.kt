/*
 * Asks the booking screen to delete a super-serie by replacing integrationState with a new
 * WorkoutIntegrationState that carries a DeleteSuperSerie event for the item.
 */
package app.workout.coroutines

import events.DeleteEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class DeleteSuperserieWithIntegrationCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val item: WorkoutSuperSerieItem
) {
    operator fun invoke() {
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(
            deleteWorkoutIntegrationActions = DeleteEvent.DeleteSuperSerie(item)
        )
    }
}
