package workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * An exercise row's menu (written from WorkoutItemsContent2, its caller): keeps the exercise in
 * [selectedItem] and opens the options sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExerciseClickAction(
    private val selectedItem: Ref.ObjectRef<WorkoutExerciseItem>,
    private val item: WorkoutItem,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        selectedItem.element = item as WorkoutExerciseItem
        scope.launch { sheetState.show() }
    }
}

/**
 * An exercise row's tap (written from WorkoutItemsContent2, its caller): keeps the exercise in
 * [selectedItem] and hands it to [onItemClick].
 */
class ExerciseInfoClickAction(
    private val selectedItem: Ref.ObjectRef<WorkoutExerciseItem>,
    private val item: WorkoutItem,
    private val onItemClick: (WorkoutExerciseItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val exercise = item as WorkoutExerciseItem
        selectedItem.element = exercise
        onItemClick(exercise)
    }
}
