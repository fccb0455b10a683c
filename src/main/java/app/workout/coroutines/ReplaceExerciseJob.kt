/*
 * Replaces one exercise in a SeeWorkoutViewModel's workout with an exercise picked from the bank,
 * packaged as a suspend block that takes a CoroutineScope. The class keeps the view model, the
 * item and the chosen exercise. Its invoke ignores the scope and calls the private function, which
 * computes the new item list on Dispatchers.IO and then reprocesses the workout.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ReplaceExerciseJob(
    viewmodel:SeeWorkoutViewModel,
    workoutExerciseItem: WorkoutExerciseItem,
    selectedExercise: ExerciseBankItem
) {
    viewmodel.workoutItems = withContext(Dispatchers.IO) {
        viewmodel.workoutManager.replaceExercise(workoutExerciseItem, selectedExercise, viewmodel.workoutItems)
    }

    // This runs only after the new list is assigned, so processWorkout works on the replaced
    // items.
    viewmodel.processWorkout(
        updateItems = false,
        changeLoading = false
    )
}

/** [workoutExerciseItem] replaced by the picked bank exercise (SeeWorkoutResultCallback). */
class ReplaceExerciseJob(
    private val viewModel: SeeWorkoutViewModel,
    private val workoutExerciseItem: WorkoutExerciseItem,
    private val selectedExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReplaceExerciseJob(viewModel, workoutExerciseItem, selectedExercise)
}
