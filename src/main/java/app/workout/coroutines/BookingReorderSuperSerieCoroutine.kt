/*
 * Reorders a superserie's exercises within the booking workout on a background dispatcher, then
 * stores the new list on the view model and saves the UI. The class is also a suspend function
 * type that takes a scope, so it can be passed as a coroutine block. Both entry points run the
 * same work.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingReorderSuperSerieCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // Only the reorder runs on the Default dispatcher; the assignment and save below resume in
        // the caller's context once it returns.
        val superSerieReordered = withContext(Dispatchers.Default) {
            viewModel.workoutManager.reorderSuperSerie(
                superSerieItem,
                superSerieItem.exercises,
                viewModel.workoutItems
            )
        }
        // The list is assigned before the save call, so the save runs after the reordered items
        // are stored.
        viewModel.workoutItems = superSerieReordered
        viewModel.saveBookingWorkoutUi()
    }
}
