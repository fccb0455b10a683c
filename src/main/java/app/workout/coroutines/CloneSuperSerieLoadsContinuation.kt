package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine state machine: clone super-serie loads
class CloneSuperSerieLoadsContinuation(
    private val vm: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem,
    private val sourceExercise: WorkoutExerciseItem,
    private val targetExercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    /** As the single-exercise path, the cloned list is saved and published by processWorkout. */
    suspend operator fun invoke() {
        val updated = withContext(Dispatchers.IO) {
            // Loads are copied from sourceExercise to targetExercise within superSerieItem off the
            // main thread, and the returned list becomes workoutItems.
            vm.workoutManager.cloneLoads(superSerieItem, sourceExercise, targetExercise, vm.workoutItems)
        }
        vm.workoutItems = updated
        vm.processWorkout(updateItems = false, changeLoading = false)
    }
}
