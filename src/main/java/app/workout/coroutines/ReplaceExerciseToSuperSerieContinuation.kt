/*
 * Replaces one exercise of a super serie with a bank exercise. The workout manager rebuilds the
 * item list on Dispatchers.Default, then the view model stores it and reprocesses the workout. The
 * class holds the arguments and runs the same call as a suspend block taking a CoroutineScope, so
 * a caller can launch it as is.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.replaceExerciseToSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exercise: WorkoutExerciseItem,
    newExercise: ExerciseBankItem
) {
    // The current items are read inside the Default block and assigned back only once it returns,
    // before processWorkout runs.
    workoutItems = withContext(Dispatchers.Default) {
        workoutManager.replaceExerciseInSuperSerie(superSerie, exercise, newExercise, workoutItems)
    }
    processWorkout(false, false)
}

/** The call above as a coroutine block, the form CreateWorkoutResultCallback kind 0 constructs and launches. */
class ReplaceExerciseToSuperSerieContinuation(
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.replaceExerciseToSuperSerie(superSerie, exercise, newExercise) }
}
