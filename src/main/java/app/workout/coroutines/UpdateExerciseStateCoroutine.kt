/*
 * Changes the state of the exercise at a given position in the booking workout items and then
 * saves the booking UI. The mapper runs the workout manager's updateExerciseStateItem on
 * Dispatchers.Default with the current items and the optional cancellation reason. The returned
 * list replaces workoutItems before saveBookingWorkoutUi runs.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateExerciseStateCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val exercise: StateExercise,
    private val position: Int,
    private val cancellationReason: CancellationReasonExercise? = null
) {
    suspend operator fun invoke() {
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            UpdateExerciseStateMapper(viewModel, exercise, position, cancellationReason).map()
        }
        viewModel.saveBookingWorkoutUi()
    }

    private class UpdateExerciseStateMapper(
        private val viewModel: BookingWorkoutViewModel,
        private val exercise: StateExercise,
        private val position: Int,
        private val cancellationReason: CancellationReasonExercise?
    ) {
        fun map(): List<WorkoutItem> = viewModel.workoutManager.updateExerciseStateItem(
            exercise,
            position,
            viewModel.workoutItems,
            cancellationReason
        )
    }
}
