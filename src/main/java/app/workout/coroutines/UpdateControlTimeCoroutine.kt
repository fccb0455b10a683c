package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melrotec.Time

/**
 * Converts the picked time to seconds for the rest time, e.g. 0h 1m 30s gives 0 + 60 + 30 = 90.
 */
internal suspend fun DetailExerciseEditableViewModel.updateControlTime(controlTime: Time) {
    exercise = withContext(Dispatchers.Default) {
        // Rest time is stored in seconds, on a copy so the published state differs from the last
        val changed = exercise.copy()
        changed.restTime =
            controlTime.hours.times(3600) +
                controlTime.minutes.times(60) +
                controlTime.seconds
        changed
    }
    // A new state object is emitted so collectors see the updated exercise.
    mutableUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(
        exercise = exercise
    )
}
