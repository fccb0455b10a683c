/*
 * Removes an exercise from a super-series: workoutManager.deleteExerciseFromSuperSerie runs on the
 * IO dispatcher against workoutItems, its result replaces workoutItems, then processWorkout(false,
 * false) runs.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.deleteExerciseToSuperSerie(
    superSerieItem: WorkoutSuperSerieItem,
    exerciseItem: WorkoutExerciseItem
) {
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.deleteExerciseFromSuperSerie(superSerieItem, exerciseItem, workoutItems)
    }
    processWorkout(false, false)
}
