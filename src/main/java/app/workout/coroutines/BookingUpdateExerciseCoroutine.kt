/*
 * Swaps an updated exercise into the booking view model's workout items and then saves the booking
 * UI. The class doubles as a suspend (CoroutineScope) -> Unit block, so it can be handed to a
 * launcher directly or called without a scope.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingUpdateExerciseCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val item: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // The workout manager builds the new list on Dispatchers.Default from the current items,
        // and the assignment happens only after withContext resumes on the caller's context, so
        // the save below sees the new list.
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            UpdateExerciseItemMapper(viewModel, item).map()
        }
        viewModel.saveBookingWorkoutUi()
    }

    private class UpdateExerciseItemMapper(
        private val viewModel: BookingWorkoutViewModel,
        private val item: WorkoutExerciseItem
    ) {
        fun map(): List<WorkoutItem> = viewModel.workoutManager.updateExercise(
            item,
            viewModel.workoutItems
        )
    }
}
