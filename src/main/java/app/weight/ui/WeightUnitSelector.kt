/*
 * Handles a tap on a weighing history entry by id. It looks up the unit through the view model and
 * passes it to handleWeightItemClick along with both navigation callbacks.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import com.zalnerix.common.entities.api.healthtest.WeightUnitData

class WeightUnitSelector(
    private val weightViewModel: WeigingHistoryViewModel,
    private val onItemIdSelected: (String) -> Unit,
    private val onWeightUnitChanged: (WeightUnitData, Boolean) -> Unit,
    private val selectedWeightUnit: MutableState<WeightUnitData?>,
) : (String) -> Unit {

    override fun invoke(idItemWeight: String) {
        // The lookup result goes into the shared state as returned, null included.
        selectedWeightUnit.value = weightViewModel.findWeightUnitById(
            id = idItemWeight
        )
        handleWeightItemClick(
            data = selectedWeightUnit.value,
            onNavToWeightProDetail = onItemIdSelected,
            onNavToClassicWeightDetail = onWeightUnitChanged
        )
        // Clearing the state after dispatch leaves it null between taps.
        selectedWeightUnit.value = null
    }
}
