package app.workout.ui2

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's show animation finishes or is cancelled.
 */
suspend fun CreateWorkoutSheetCoroutine(sheetState: SheetState) {
    sheetState.show()
}
