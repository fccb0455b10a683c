/*
 * Creates a named block through workoutManager on the IO dispatcher, replaces workoutItems with
 * the result, then reprocesses the workout.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.createNewBlock(blockName: String) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.createBlock(blockName, workoutItems)
    }
    processWorkout(false, false)
}
