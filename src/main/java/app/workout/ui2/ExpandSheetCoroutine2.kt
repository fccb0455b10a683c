/*
 * Holds a modal bottom sheet state and, when invoked as a suspend function with a coroutine scope,
 * animates the sheet to its Expanded value and suspends until that animation ends.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ExpandSheetCoroutine2(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateTo(ModalBottomSheetValue.Expanded)
    }
}
