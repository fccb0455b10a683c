/*
 * Creates a block with the given name via workoutManager on the IO dispatcher, stores the returned
 * item list, then reprocesses the workout.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.createNewBlock(blockName: String) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.createBlock(blockName, workoutItems)
    }
    processWorkout(false, false)
}
