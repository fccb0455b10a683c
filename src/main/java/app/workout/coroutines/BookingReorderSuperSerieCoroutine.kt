package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingReorderSuperSerieCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem
) {
    suspend operator fun invoke() {
        // The reorder runs on the Default dispatcher and gets the current workoutItems, so the
        // work happens off the caller's thread.
        val superSerieReordered = withContext(Dispatchers.Default) {
            viewModel.workoutManager.reorderSuperSerie(
                superSerieItem,
                superSerieItem.exercises,
                viewModel.workoutItems
            )
        }
        // The result replaces workoutItems before saving, so saveBookingWorkoutUi sees the
        // reordered list.
        viewModel.workoutItems = superSerieReordered
        viewModel.saveBookingWorkoutUi()
    }
}
