/*
 * Click callback that records the item as the selected exercise in a shared ref, then shows the
 * modal bottom sheet from a coroutine.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectExerciseAction(
    private val selectedExercise: Ref.ObjectRef<WorkoutExerciseItem>,
    private val item: WorkoutItem,
    private val scope: CoroutineScope,
    private val snackbarHostState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        // The ref is set before the launch, so it already holds this exercise when the sheet
        // starts to show. The cast throws for other item types.
        selectedExercise.element = item as WorkoutExerciseItem
        scope.launch {
            ScrollToTopEffect(snackbarHostState)()
        }
    }
}
