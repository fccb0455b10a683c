/*
 * Hides a Material 3 sheet, suspending until SheetState.hide returns.
 */
package app.workout.ui2

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun BookingSheetCoroutine(sheetState: SheetState) {
    sheetState.hide()

}
