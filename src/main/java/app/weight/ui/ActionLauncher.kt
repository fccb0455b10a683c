/*
 * Adapts the option sheet's callback into a plain function of ItemAction. Each call starts a
 * coroutine in the given scope that runs WeightActionHandler with the sheet, selection and dialog
 * state held here.
 */
package app.weight.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.options.ItemAction
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ActionLauncher(
    private val sheetState: ModalBottomSheetState,
    private val selectedWeight: MutableState<WeightUnitData?>,
    private val deleteDialogVisible: MutableState<Boolean>,
    private val onNavToWeightProDetail: (String) -> Unit,
    private val onNavToClassicWeightDetail: (WeightUnitData, Boolean) -> Unit,
    private val scope: CoroutineScope
) : (ItemAction) -> Unit {
    override fun invoke(action: ItemAction) {
        // A coroutine is needed because WeightActionHandler suspends while hiding the sheet. The
        // caller's scope bounds how long that work lives.
        scope.launch {
            WeightActionHandler(
                sheetState,
                action,
                onNavToWeightProDetail,
                onNavToClassicWeightDetail,
                selectedWeight,
                deleteDialogVisible
            )
        }
    }
}
