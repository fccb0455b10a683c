package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clone the loads from other exercise to this exercise and process the workout.
 */
internal class CloneLoadsFromExercise(
    viewModel: SeeWorkoutViewModel,
    exercise: WorkoutExerciseItem,
    otherExercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    private val viewModel = viewModel
    private val exercise = exercise
    private val otherExercise = otherExercise
    suspend operator fun invoke() {
        // The cloned list replaces workoutItems before processWorkout runs, so processing sees the
        // new loads.
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            CloneLoadsAction(
                viewModel,
                exercise,
                otherExercise
            )()
        }
        // The cloned list is saved and published as it stands.
        viewModel.processWorkout(
            updateItems = false,
            changeLoading = false
        )
    }

    /**
     * Clone the loads from external exercise to current exercise. Retrieve a new list of workout items
     * with the new loads
     */
    private class CloneLoadsAction(
        viewModel: SeeWorkoutViewModel,
        exercise: WorkoutExerciseItem,
        otherExercise: WorkoutExerciseItem
    ) {
        private val viewModel = viewModel
        private val exercise = exercise
        private val otherExercise = otherExercise
        /**
         * Reads workoutItems when invoked, so it must run before the assignment in the caller
         * completes.
         */
        operator fun invoke(): List<WorkoutItem> {
            return viewModel.workoutManager.cloneLoads(
                exercise,
                otherExercise,
                viewModel.workoutItems
            )
        }
    }
}
