/*
 * Click handler that first sets the expanded state to false and then passes the view model's
 * current exercise, read at click time, to the callback.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.workout.coroutines.DetailExerciseEditableViewModel

class ExerciseClickAction2(
    private val expandedState: MutableState<Boolean>,
    private val exerciseState: DetailExerciseEditableViewModel,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        onExerciseClick(exerciseState.exercise)
    }
}
