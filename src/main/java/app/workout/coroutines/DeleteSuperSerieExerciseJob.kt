/*
 * Removes one exercise from a superserie on the IO dispatcher, then reprocesses the workout. The
 * manager receives the current workoutItems and returns a new list, which replaces workoutItems
 * only after the IO work finishes.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.deleteSuperSerieExerciseJob(
    superSerieItem: WorkoutSuperSerieItem,
    exerciseItem: WorkoutExerciseItem
) {
    val newItemList = withContext(Dispatchers.IO) {
        workoutManager.deleteExerciseFromSuperSerie(
            superserieItem = superSerieItem,
            exerciseItem = exerciseItem,
            itemList = workoutItems
        )
    }
    workoutItems = newItemList
    processWorkout(false, false)
}
