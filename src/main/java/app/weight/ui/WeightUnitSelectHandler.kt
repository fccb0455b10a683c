/*
 * Handles a weight-unit pick: it looks the id up through the view model, writes the result into
 * shared state, then launches a coroutine in the given scope that shows the modal bottom sheet.
 */
package app.weight.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class WeightUnitSelectHandler(
    private val viewModel: WeigingHistoryViewModel,
    private val scope: CoroutineScope,
    private val unitState: MutableState<WeightUnitData>,
    private val sheetState: ModalBottomSheetState
) : (String) -> Unit {
    override fun invoke(idItemWeight: String) {
        val selected = viewModel.findWeightUnitById(id = idItemWeight)
        unitState.value = selected
        // show() suspends, so it must run in a coroutine; invoke returns without waiting for the
        // sheet animation.
        scope.launch {
            ExpandSheetSuspend(sheetState)
        }
    }
}
