/*
 * Click callback that sends the held workout item to its handler as an exercise options menu
 * request.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import app.workout.utils.ElementsToSheetModalOptions

internal class ExerciseActionCallback(
    private val onSelect: (ElementsToSheetModalOptions) -> Unit,
    private val item: WorkoutItem
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws if the item is not a WorkoutExerciseItem.
        onSelect(
            ElementsToSheetModalOptions.ExerciseOptionMenu( item as WorkoutExerciseItem)
        )
    }
}
