/*
 * Callable effect that suspends until the given modal bottom sheet's hide() returns.
 */
package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState

class BookingWorkoutLaunchedEffect(private val state: ModalBottomSheetState) {
    suspend operator fun invoke() {
        state.hide()
    }
}
