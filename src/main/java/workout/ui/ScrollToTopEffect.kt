package workout.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspending wrapper that calls j on the held ModalBottomSheetState value.
 */
class ScrollToTopEffect(
    private val snackbarHostState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        snackbarHostState.show()
    }
}
