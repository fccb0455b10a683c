package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the exercise on IO and keeps the returned list as the new state, then reprocesses with
 * both flags false.
 */
suspend fun SeeWorkoutViewModel.updateExercise(exerciseItem: WorkoutExerciseItem) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.updateExercise(exerciseItem, workoutItems)
    }
    processWorkout(false, false)
}
