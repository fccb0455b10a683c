package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces workoutItems with the manager's returned list; processWorkout runs only after that
 * assignment so the updated exercise is rendered.
 */
suspend fun CreateNewWorkoutViewModel.updateExerciseToSerieSerie(superSerieItem: WorkoutSuperSerieItem, exerciseItem: WorkoutExerciseItem) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.updateExerciseToSerie(superSerieItem, exerciseItem, workoutItems)
    }
    processWorkout(false, false)
}
