/*
 * Adds picked bank exercises to a super serie. The workout manager builds the new item list off
 * the main thread, then the view model stores the list and reprocesses the workout. The class
 * wraps that call as a suspend block taking a CoroutineScope, so a caller can launch it directly.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.addExercisesToSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exercises: List<ExerciseBankItem>
) {
    // The current items are read and rebuilt inside the Default block, and the result is assigned
    // only after withContext returns.
    workoutItems = withContext(Dispatchers.Default) {
        workoutManager.addExercisesToSuperSerie(superSerie, exercises, workoutItems)
    }
    // This runs after the new list is stored, so processing sees the added exercises.
    processWorkout(false, false)
}

/** The picked bank exercises added to [superSerie] (SeeWorkoutResultCallback). */
class AddExercisesToSuperSerieContinuation2(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addExercisesToSuperSerie(superSerie, exercises)
}
