/*
 * Replaces one exercise in the create-workout view model's items with a bank exercise. The manager
 * computes the new list on the IO dispatcher from the current items, the result is stored back
 * into workoutItems, and processWorkout(false, false) then runs on the calling context. The class
 * holds the arguments and forwards them when invoked, ignoring the scope and the continuation.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.replaceExerciseCoroutine(
    originalExercise: WorkoutExerciseItem,
    newExerciseBank: ExerciseBankItem
) {

    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.replaceExercise(
            exercise = originalExercise,
            newExercise = newExerciseBank,
            items = workoutItems
        )
    }

    processWorkout(false, false)
}

/** The call above as a coroutine block, the form CreateWorkoutResultCallback kind 0 constructs and launches. */
class ReplaceExerciseCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val originalExercise: WorkoutExerciseItem,
    private val newExerciseBank: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.replaceExerciseCoroutine(originalExercise, newExerciseBank) }
}
