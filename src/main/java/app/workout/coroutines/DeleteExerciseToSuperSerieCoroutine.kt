/*
 * Removes one exercise from a super-serie: the workout manager rebuilds the item list on
 * Dispatchers.Default, and the result replaces viewModel.workoutItems.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteExerciseToSuperSerieCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val exerciseItem: WorkoutExerciseItem,
) {
    suspend fun invokeSuspend() {
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            val currentItems = viewModel.workoutItems
            viewModel.workoutManager.deleteExerciseFromSuperSerie(superSerieItem, exerciseItem, currentItems)
        }
        // Runs only after the new list is assigned, so the save sees the change.
        viewModel.saveBookingWorkoutUi()
    }
}
