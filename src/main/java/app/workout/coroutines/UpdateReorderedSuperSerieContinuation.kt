/*
 * Stores a super series' new exercise order in the see-workout view model. reorderSuperSerie
 * rebuilds the list on the IO dispatcher. The result replaces workoutItems, and only then does
 * processWorkout run.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Being a suspend function of a CoroutineScope lets callers launch it as a block; the continuation
 * argument is not kept.
 */
class UpdateReorderedSuperSerieContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        viewModel.workoutItems =
            withContext(Dispatchers.IO) {
                // The item's own exercises list supplies the new order.
                viewModel.workoutManager.reorderSuperSerie(
                    superSerieItem,
                    superSerieItem.exercises,
                    viewModel.workoutItems
                )
            }
        viewModel.processWorkout(false, false)
    }
}
