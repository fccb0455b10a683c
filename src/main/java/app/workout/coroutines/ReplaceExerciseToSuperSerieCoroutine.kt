/*
 * Swaps one exercise inside a super-series for a picked bank exercise on a see-workout view model.
 * The manager receives the selected super-series, the exercise to replace, the new one and the
 * current items, and builds the updated list on the IO dispatcher. That list becomes workoutItems
 * before processWorkout runs.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.replaceExerciseToSuperSerieCoroutine(
    superSerieItem: WorkoutSuperSerieItem,
    originalExercise: WorkoutExerciseItem,
    newExercise: ExerciseBankItem
) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.replaceExerciseInSuperSerie(
            selectedSuperSerie = superSerieItem,
            originalExercise = originalExercise,
            newExercise = newExercise,
            previousItems = workoutItems
        )
    }
    processWorkout(false, false)
}

/** An exercise of a super-series replaced by the picked bank exercise (SeeWorkoutResultCallback). */
class ReplaceExerciseToSuperSerieCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val originalExercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking ignores the scope and only forwards the three stored arguments, so each invocation
     * repeats the replacement against whatever items are current at that time.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.replaceExerciseToSuperSerieCoroutine(superSerieItem, originalExercise, newExercise)
}
