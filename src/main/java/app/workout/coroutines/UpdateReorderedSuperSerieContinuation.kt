package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateReorderedSuperSerieContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem
) {
    suspend operator fun invoke() {
        viewModel.workoutItems =
            withContext(Dispatchers.IO) {
                // The superseries' own exercise list is passed as the new order for that
                // superseries within the workout list.
                viewModel.workoutManager.reorderSuperSerie(
                    superSerieItem,
                    superSerieItem.exercises,
                    viewModel.workoutItems
                )
            }
        // The list is reprocessed only after the reordered list has been assigned.
        viewModel.processWorkout(false, false)
    }
}
