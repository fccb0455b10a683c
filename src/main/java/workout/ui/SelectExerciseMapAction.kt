/*
 * Click callback that stores the item as the selected exercise in the shared ref and hands the
 * item's detail model to the handler.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import app.workout.navigation.ExerciseForDetailExercise
import app.workout.navigation.toExerciseUiModel
import kotlin.jvm.internal.Ref

internal class SelectExerciseMapAction(
    private val selectedExercise: Ref.ObjectRef<WorkoutExerciseItem>,
    private val item: WorkoutItem,
    private val onSelect: (ExerciseForDetailExercise) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        selectedExercise.element = item as WorkoutExerciseItem
        // The detail model comes from toExerciseUiModel on the cast item. The cast throws if the
        // item is not a WorkoutExerciseItem.
        onSelect(
            item.toExerciseUiModel()
        )
    }
}
