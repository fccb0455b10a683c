/*
 * Suspends while hiding the given modal bottom sheet, then returns.
 */
package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState

private suspend fun MainBookingWorkoutScreenEffect(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
