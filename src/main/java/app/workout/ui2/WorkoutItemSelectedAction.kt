/*
 * Routes a selected workout list item to one of two edit dialogs by writing a new config into the
 * matching shared state. Block items fill the block state, and super-series items fill the
 * super-set state. Any other WorkoutItem subtype falls through both checks and leaves both states
 * unchanged.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.ui.EditSuperSetConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutItemSelectedAction(
    private val blockState: MutableState<CreateAndEditBlockConfig>,
    private val superSerieState: MutableState<EditSuperSetConfig>,
) : Function1<WorkoutItem, Unit> {
    override fun invoke(selectedItem: WorkoutItem) {
        if (selectedItem is WorkoutBlockItem) {
            val item = selectedItem
            // Both showDialog and isEdition are true, and the item's order and name are copied in
            // as the values to edit.
            val config = CreateAndEditBlockConfig(
                orderToEdit = item.order,
                nameToEdit = item.name,
                showDialog = true,
                isEdition = true,
            )
            blockState.value = config
        } else if (selectedItem is WorkoutSuperSerieItem) {
            val item = selectedItem
            // numLaps comes from numberOfSeries, and a null restTime becomes 0; for example, a
            // super-series with no rest time is written with restTime 0.
            val config = EditSuperSetConfig(
                showDialog = true,
                orderToEdit = item.order,
                name = item.name,
                numLaps = item.numberOfSeries,
                restTime = item.restTime ?: 0,
            )
            superSerieState.value = config
        }
    }
}
