package app.weight.ui

import androidx.compose.runtime.MutableState
import app.health.weight.WeightHistoryViewModel
import com.zalnerix.common.entities.api.healthtest.WeightUnitData

/**
 * Click handler for a weight item: it looks up the unit by id, passes it on to the click handling,
 * then clears it.
 */
class WeightUnitSelector(
    private val weightViewModel: WeightHistoryViewModel,
    private val onItemIdSelected: (String) -> Unit,
    private val onWeightUnitChanged: (WeightUnitData, Boolean) -> Unit,
    private val selectedWeightUnit: MutableState<WeightUnitData?>,
) : (String) -> Unit {

    override fun invoke(idItemWeight: String) {
        selectedWeightUnit.value = weightViewModel.findWeightUnitById(
            idItemWeight = idItemWeight
        )
        selectedWeightUnit.value.handleWeightItemClick(
            navigateTo = onItemIdSelected,
            onWeightUnitChanged = onWeightUnitChanged
        )
        // Reset right after handling, so the state only holds a unit while this call runs.
        selectedWeightUnit.value = null
    }
}
