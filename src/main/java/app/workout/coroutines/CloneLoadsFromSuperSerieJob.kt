/*
 * Clones loads across a super-serie on the IO dispatcher, replaces the view model's workoutItems
 * with the returned list, and then saves the booking workout UI. The class wraps that suspend
 * extension in a suspend (CoroutineScope) -> Unit block so a caller can launch it. Its
 * continuation argument is accepted and ignored.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BookingWorkoutViewModel.cloneLoadsFromSuperSerieJob(
    superSerieItem: WorkoutSuperSerieItem,
    firstExercise: WorkoutExerciseItem,
    secondExercise: WorkoutExerciseItem
) {
    // The manager call runs on IO, and the assignment happens only after withContext resumes. The
    // list handed to cloneLoads is read when the block runs.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.cloneLoads(
            superSerieItem,
            firstExercise,
            secondExercise,
            workoutItems
        )
    }
    // Saving comes after the assignment, so the saved UI reflects the cloned loads.
    saveBookingWorkoutUi()
}

/** The call above as a coroutine block, the form FragmentResultCallback 6 constructs and launches. */
class CloneLoadsFromSuperSerieJob(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val firstExercise: WorkoutExerciseItem,
    private val secondExercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.cloneLoadsFromSuperSerieJob(superSerieItem, firstExercise, secondExercise) }
}
