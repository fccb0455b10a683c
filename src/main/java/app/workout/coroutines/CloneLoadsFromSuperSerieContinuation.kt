/*
 * Wraps a super-series load clone as a suspend lambda over CoroutineScope, so it can be launched
 * as a coroutine block or run by calling execute directly. Either way, the workout manager's
 * cloneLoads runs on the IO dispatcher against the view model's current workoutItems. The returned
 * list replaces workoutItems, and then processWorkout is called with two false flags. The trailing
 * continuation argument is ignored.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Continuation holder for [CreateNewWorkoutViewModel.cloneLoadsFromSuperSerie].
 */
class CloneLoadsFromSuperSerieContinuation(
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val firstExerciseItem: WorkoutExerciseItem,
    private val secondExerciseItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { execute() }

    /**
     * Executes the logic within a suspend context.
     */
    suspend fun execute() {
        // The assignment runs after withContext returns, so workoutItems is replaced on the
        // caller's context rather than on an IO thread.
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.cloneLoads(superSerieItem, firstExerciseItem, secondExerciseItem, viewModel.workoutItems)
        }
        // This call waits until the cloned list is stored, so processing sees the new loads.
        viewModel.processWorkout(false, false)
    }
}
