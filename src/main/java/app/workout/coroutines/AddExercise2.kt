/*
 * Merges a list of exercise-bank items into the view model's workout on the IO dispatcher and then
 * reprocesses the workout. It runs either directly through run or as a coroutine block through
 * invoke.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddExercise2(
    private val viewModel: CreateNewWorkoutViewModel,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { run() }

    suspend fun run() {
        // The merged list replaces workoutItems before processWorkout is called, so processing
        // sees the added exercises.
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.addExerciseBanks(exercises,viewModel.workoutItems)
        }
        viewModel.processWorkout(false, false)
    }
}
