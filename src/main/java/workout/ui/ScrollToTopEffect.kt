package workout.ui

import f0.p3_2

/**
 * Suspending wrapper that calls j on the held p3_2 value.
 */
class ScrollToTopEffect(
    private val snackbarHostState: p3_2
) {
    suspend operator fun invoke() {
        snackbarHostState.j()
    }
}
