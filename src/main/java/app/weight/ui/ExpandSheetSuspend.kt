package app.weight.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Suspends until the modal sheet has animated fully to Expanded; needs a coroutine scope.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ExpandSheetSuspend(sheetState: ModalBottomSheetState) {
    sheetState.animateTo(ModalBottomSheetValue.Expanded)
}
