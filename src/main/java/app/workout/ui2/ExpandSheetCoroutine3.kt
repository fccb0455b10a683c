/*
 * Expands a Material 3 sheet, suspending until SheetState.expand returns.
 */
package app.workout.ui2

import androidx.compose.material3.SheetState

suspend fun ExpandSheetCoroutine3(sheetState: SheetState) {
    sheetState.expand()
}
