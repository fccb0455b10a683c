/*
 * Sends one exercise item to workoutManager.updateExercise on the IO dispatcher, stores the
 * returned list, then reprocesses the workout. A wrapper class runs this call as a suspend lambda.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.updateExercise(exerciseItem: WorkoutExerciseItem) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.updateExercise(exerciseItem, workoutItems)
    }
    processWorkout(false, false)
}

/** The call above as a coroutine block, the form WorkoutResultListener kind 4 constructs and launches. */
class UpdateSeeExerciseCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val exerciseItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the call relies only on the view model and exercise captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateExercise(exerciseItem) }
}
