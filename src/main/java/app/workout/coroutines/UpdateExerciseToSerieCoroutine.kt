/*
 * Passes a super-serie item and an exercise item to workoutManager.updateExerciseToSerie on the IO
 * dispatcher, then reprocesses the workout once execution is back on the caller's context. A
 * wrapper class holds the same arguments and runs this call as a suspend lambda.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.updateExerciseToSerieSerie(superSerieItem: WorkoutSuperSerieItem, exerciseItem: WorkoutExerciseItem) {
    // The current workoutItems is read inside the IO block, and only the returned list replaces
    // it.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.updateExerciseToSerie(superSerieItem, exerciseItem, workoutItems)
    }
    processWorkout(false, false)
}

/** The call above as a coroutine block, the form WorkoutResultListener kind 2 constructs and launches. */
class UpdateExerciseToSerieCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val exerciseItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the items captured at construction reach the call.
     */
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateExerciseToSerieSerie(superSerieItem, exerciseItem) }
}
