/*
 * Sets the state and cancellation reason of the exercise at the given position on the IO
 * dispatcher. It then stores the returned list in workoutItems and reprocesses the workout.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.updateExerciseStateJob(
    exerciseState: StateExercise,
    position: Int,
    cancellationReason: CancellationReasonExercise
) {
    val newItemList = withContext(Dispatchers.IO) {
        workoutManager.updateExerciseStateItem(
            exerciseState = exerciseState,
            position = position,
            itemList = workoutItems,
            cancellationReason = cancellationReason
        )
    }
    workoutItems = newItemList
    processWorkout(false, false)
}
