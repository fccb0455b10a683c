/*
 * Adds bank exercises to a super-serie. The workout manager builds the new item list off the main
 * thread. That list then replaces the view model's workoutItems, and processWorkout runs with both
 * flags false. The invoke(scope) overload ignores its scope and runs the same steps.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine state machine: super-serie exercise insertion
class AddSuperSerieExercisesContinuation(
    private val vm: CreateNewWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // The merge runs on the IO dispatcher, and this coroutine resumes only once the new list
        // is returned.
        val updated = withContext(Dispatchers.IO) {
            vm.workoutManager.addExercisesToSuperSerie(superSerieItem, exercises, vm.workoutItems)
        }
        // Assigned before processWorkout, so that call sees the list with the added exercises.
        vm.workoutItems = updated
        vm.processWorkout(false, false)
    }
}
