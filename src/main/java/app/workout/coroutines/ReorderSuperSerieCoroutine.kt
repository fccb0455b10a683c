/*
 * Reorders a super serie's exercises through the workout manager, then reprocesses the workout.
 * Implementing the suspend scope-function type lets an instance serve as a launch block that
 * delegates to the no-argument invoke.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReorderSuperSerieCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // workoutItems is replaced before processWorkout runs, so processing sees the reordered
        // list.
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            val move = superSerieItem.exercises
            viewModel.workoutManager.reorderSuperSerie(superSerieItem, move, viewModel.workoutItems)
        }
        viewModel.processWorkout(false, false)
    }
}
