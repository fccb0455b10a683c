package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Función suspendida que lleva la hoja inferior de `sheetState` al estado expandido.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun expandSheet(sheetState: ModalBottomSheetState) {
    // Suspends until the expand animation ends; cancelling the calling coroutine stops the
    // animation.
    sheetState.animateTo(ModalBottomSheetValue.Expanded)
}
