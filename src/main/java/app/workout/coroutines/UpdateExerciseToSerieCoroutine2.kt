/*
 * Applies the workout manager's update of an exercise to a serie on the IO dispatcher, stores the
 * returned list, then reprocesses the workout. The scope-taking invoke lets an instance serve as a
 * launch block and ignores its scope.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateExerciseToSerieCoroutine2(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem?,
    private val exerciseItem: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        // A null superSerieItem is passed through as is. workoutItems is read inside the IO block
        // and overwritten only after it returns.
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.workoutManager.updateExerciseToSerie(
                superSerieItem,
                exerciseItem,
                viewModel.workoutItems
            )
        }
        viewModel.processWorkout(
            updateItems = false,
            changeLoading = false
        )
    }
}
