/*
 * Maps a chosen workout item to the matching edit dialog state. A block item fills the block
 * config in edition mode with its order and name. A super-series item fills the super-set config
 * with its order, name, series count and rest time. Both set showDialog to true, so assigning the
 * state is what opens the dialog; any other item type is ignored.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.ui.EditSuperSetConfig
import app.workout.ui.CreateAndEditBlockConfig

class WorkoutItemSelectionHandler(
    private val blockSelection: MutableState<CreateAndEditBlockConfig?>,
    private val superSerieSelection: MutableState<EditSuperSetConfig>,
) : (WorkoutItem) -> Unit {
    override fun invoke(workoutItem: WorkoutItem) {
        // Only the targeted state is replaced; a null super-series rest time becomes 0, so the
        // dialog always receives a number.
        when (workoutItem) {
            is WorkoutBlockItem ->
                blockSelection.value = CreateAndEditBlockConfig(
                    orderToEdit = workoutItem.order,
                    nameToEdit = workoutItem.name,
                    showDialog = true,
                    isEdition = true,
                )
            is WorkoutSuperSerieItem ->
                superSerieSelection.value = EditSuperSetConfig(
                    showDialog = true,
                    orderToEdit = workoutItem.order,
                    name = workoutItem.name,
                    numLaps = workoutItem.numberOfSeries,
                    restTime = workoutItem.restTime ?: 0,
                )
            else -> {}
        }
    }
}
