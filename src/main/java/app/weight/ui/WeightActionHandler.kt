/*
 * Runs the response to one option picked from a weight entry's sheet, always hiding the sheet
 * first.
 */
package app.weight.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.options.ItemAction
import com.zalnerix.common.entities.api.healthtest.WeightUnitData

@OptIn(ExperimentalMaterialApi::class)
suspend fun WeightActionHandler(
    sheetState: ModalBottomSheetState,
    action: ItemAction,
    onNavToWeightProDetail: (String) -> Unit,
    onNavToClassicWeightDetail: (WeightUnitData, Boolean) -> Unit,
    selectedWeight: MutableState<WeightUnitData?>,
    deleteDialogVisible: MutableState<Boolean>
) {
    // hide suspends until the sheet has finished closing, so navigation or the dialog only follows
    // after that.
    sheetState.hide()
    when (action) {
        ItemAction.SHOW_DETAILS -> {
            handleWeightItemClick(
                data = selectedWeight.value,
                onNavToWeightProDetail = onNavToWeightProDetail,
                onNavToClassicWeightDetail = onNavToClassicWeightDetail
            )
            // The selection is cleared after navigating so the next sheet opening starts empty.
            // The delete branch keeps it because the confirmation dialog reads it.
            selectedWeight.value = null
        }
        ItemAction.DELETE -> {
            // The confirmation dialog opens only if an entry is selected. With a null selection
            // nothing happens.
            selectedWeight.value?.let { deleteDialogVisible.value = true }
        }
        else -> {}
    }
}
