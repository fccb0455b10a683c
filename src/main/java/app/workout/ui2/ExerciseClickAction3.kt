/*
 * Click handler that sets the dialog visibility state to false through setStateValue, then passes
 * the view model's exercise item to onItemClick, so the dialog state changes before the callback
 * runs.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.DetailExerciseEditableViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseClickAction3(
    private val dialogVisible: MutableState<Boolean>,
    private val exercise: DetailExerciseEditableViewModel,
    private val onItemClick: (WorkoutExerciseItem) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        setStateValue(dialogVisible, false)
        val item = exercise.exercise
        onItemClick(item)
    }
}
