/*
 * Clones loads from one workout exercise onto the view model's workout items off the main thread,
 * then saves the booking workout UI. The class wraps the same call as a suspend block that takes a
 * CoroutineScope, so it can be launched as it is.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingWorkoutViewModel.cloneLoadsFromExercise(
    exerciseToClone: WorkoutExerciseItem,
    exercisesToCompare: WorkoutExerciseItem,

    ) {
    workoutItems = withContext(Dispatchers.Default) {
        workoutManager.cloneLoads(
            exerciseToClone,
            exercisesToCompare,
            workoutItems
        )
    }
    // Runs only after the cloned list has been assigned back to workoutItems, so the save sees the
    // updated items.
    saveBookingWorkoutUi()
}

/** The call above as a coroutine block, the form FragmentResultCallback 6 constructs and launches. */
class CloneLoadsFromExerciseCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val exerciseToClone: WorkoutExerciseItem,
    private val exercisesToCompare: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.cloneLoadsFromExercise(exerciseToClone, exercisesToCompare) }
}
