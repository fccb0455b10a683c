package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.cloneLoads(
    sourceItem: WorkoutExerciseItem,
    targetItem: WorkoutExerciseItem
) {
    // The cloned list is built off the main thread and replaces workoutItems wholesale before the
    // workout is reprocessed.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.cloneLoads(sourceItem, targetItem, workoutItems)
    }
    processWorkout(false, false)
}
