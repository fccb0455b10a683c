/*
 * Clones loads from a source workout exercise item onto a target one, then reprocesses the
 * workout; a wrapper class exposes the same call as a suspend block over a CoroutineScope.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.cloneLoads(
    sourceItem: WorkoutExerciseItem,
    targetItem: WorkoutExerciseItem
) {
    // The manager works with the current list on the IO dispatcher, and the list it returns
    // replaces workoutItems before processWorkout runs.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.cloneLoads(sourceItem, targetItem, workoutItems)
    }
    processWorkout(false, false)
}

/** The call above as a coroutine block, the form WorkoutEventListener kind 5 constructs and launches. */
class CloneLoadsCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val sourceItem: WorkoutExerciseItem,
    private val targetItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.cloneLoads(sourceItem, targetItem) }
}
