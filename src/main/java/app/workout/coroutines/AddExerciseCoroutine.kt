/*
 * Appends picked bank exercises to a see-workout view model's items, and the class wraps that call
 * as a suspend block over a CoroutineScope so it can be launched.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.addExerciseCoroutine(exerciseBanks: List<ExerciseBankItem>) {
    // The IO block reads workoutItems as previousItems, and workoutItems is reassigned only after
    // that block returns, so processWorkout sees the new list.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.addExerciseBanks(
            exerciseBanks = exerciseBanks,
            previousItems = workoutItems
        )
    }
    processWorkout(false, false)
}

/** The picked bank exercises appended to the workout (the see-workout screen's result, SeeWorkoutResultCallback). */
class AddExerciseCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val exerciseBanks: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addExerciseCoroutine(exerciseBanks)
}
