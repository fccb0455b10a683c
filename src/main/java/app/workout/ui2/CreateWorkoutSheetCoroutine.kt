/*
 * Shows a Material 3 sheet, suspending until SheetState.show returns.
 */
package app.workout.ui2

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun CreateWorkoutSheetCoroutine(sheetState: SheetState) {
    sheetState.show()
}
