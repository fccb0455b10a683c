package app.weight.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Suspends until the modal sheet is shown (show(): this Compose material keeps animateTo internal); needs a coroutine scope.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ExpandSheetSuspend(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
