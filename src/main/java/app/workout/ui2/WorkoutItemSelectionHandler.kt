package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.ui.EditSuperSetConfig
import app.workout.ui.CreateAndEditBlockConfig

/**
 * Opens the edit config that matches the tapped item's type.
 */
class WorkoutItemSelectionHandler(
    private val blockSelection: MutableState<CreateAndEditBlockConfig?>,
    private val superSerieSelection: MutableState<EditSuperSetConfig?>,
) : (WorkoutItem) -> Unit {
    override fun invoke(workoutItem: WorkoutItem) {
        // Blocks open in rename-only edit mode; super series prefill order, name, series and rest.
        // Other item types are ignored.
        when (workoutItem) {
            is WorkoutBlockItem ->
                blockSelection.value = CreateAndEditBlockConfig(
                    workoutItem.order,
                    workoutItem.name,
                    onlyChangingBlockName = true,
                    isEditing = true,
                )
            is WorkoutSuperSerieItem ->
                superSerieSelection.value = EditSuperSetConfig(
                    itemSelected = true,
                    order = workoutItem.order,
                    name = workoutItem.name,
                    serie = workoutItem.numberOfSeries,
                    rest = workoutItem.restTime,
                )
            else -> {}
        }
    }
}
