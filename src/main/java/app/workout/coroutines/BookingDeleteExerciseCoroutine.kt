/*
 * Opens the booking screen's delete-confirmation dialog by publishing a state that carries the
 * pending delete action; nothing is deleted here.
 */
package app.workout.coroutines

import events.DeleteEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class BookingDeleteExerciseCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem?,
    private val exerciseItem: WorkoutExerciseItem
) {
    suspend operator fun invoke() {
        // A non-null superserie picks the superserie variant, which carries both the exercise and
        // its superserie.
        val action = if (superSerieItem != null) {
            DeleteEvent.DeleteSuperSerieAction(exerciseItem, superSerieItem)
        } else {
            DeleteEvent.DeleteExerciseAction(exerciseItem)
        }
        viewModel.integrationState.value =
            BookingWorkoutViewModel.WorkoutIntegrationState(showDialogDeleteExerciseIntegration = true, deleteWorkoutIntegrationActions = action)
    }
}
