package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BookingWorkoutViewModel.cloneLoadsFromSuperSerieJob(
    superSerieItem: WorkoutSuperSerieItem,
    firstExercise: WorkoutExerciseItem,
    secondExercise: WorkoutExerciseItem
) {
    // The result replaces the whole item list; the current list is passed in and the copy from the
    // helper becomes the new value.
    workoutItems = withContext(Dispatchers.IO) {
        workoutManager.cloneLoads(
            superSerieItem,
            firstExercise,
            secondExercise,
            workoutItems
        )
    }
}
