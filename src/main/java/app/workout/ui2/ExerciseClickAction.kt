package app.workout.ui2

import app.workout.coroutines.DetailExerciseEditableViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * Click handler that reads the current exercise from the view model at click time, not when the
 * handler is built.
 */
class ExerciseClickAction(
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
    private val screenState: DetailExerciseEditableViewModel
) : () -> Unit {
    override fun invoke() {
        onExerciseClick(screenState.exercise)
    }
}
