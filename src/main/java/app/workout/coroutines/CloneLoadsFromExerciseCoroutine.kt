package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingWorkoutViewModel.cloneLoadsFromExercise(
    exerciseToClone: WorkoutExerciseItem,
    exercisesToCompare: WorkoutExerciseItem,

    ) {
    // The list is replaced by the one cloneLoads returns, built off the main thread.
    workoutItems = withContext(Dispatchers.Default) {
        workoutManager.cloneLoads(
            exerciseToClone,
            exercisesToCompare,
            workoutItems
        )
    }
    // Saving happens only after the cloned loads are assigned, so the saved UI holds them.
    saveBookingWorkoutUi()
}
