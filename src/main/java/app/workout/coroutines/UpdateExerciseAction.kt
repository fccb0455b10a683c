/*
 * Replaces one exercise in the workout being created, then reprocesses the workout. The outer
 * action can run as a coroutine block and ignores the scope it gets. Its inner action runs on the
 * IO dispatcher and asks the workout manager for the updated item list. That list is then assigned
 * back, and processWorkout is called with both flags false.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateExerciseAction(
    private val ownerViewModel: CreateNewWorkoutViewModel,
    private val item: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }


    // Calcula la lista actualizada de items del entrenamiento con el ejercicio modificado
    class UpdateExerciseInnerAction(
        private val viewModel: CreateNewWorkoutViewModel,
        private val item: WorkoutExerciseItem
    ) {

        suspend operator fun invoke(): List<WorkoutItem> {
            return viewModel.workoutManager.updateExercise(
                exercise = item,
                items = viewModel.workoutItems
            )
        }
    }

    suspend operator fun invoke() {
        // Only the manager call runs on IO. The assignment and processWorkout run in the caller's
        // context after withContext returns.
        val updatedWorkoutItemList = withContext(Dispatchers.IO) {
            val updateExerciseInnerAction = UpdateExerciseInnerAction(
                viewModel = ownerViewModel,
                item = item
            ).invoke()

            updateExerciseInnerAction
        }

        ownerViewModel.workoutItems = updatedWorkoutItemList

        ownerViewModel.processWorkout(false, false)
    }
}
