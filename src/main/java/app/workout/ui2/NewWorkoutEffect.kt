package app.workout.ui2

/**
 * Suspending body of the coroutine launched from the new-workout screen.
 */
suspend fun NewWorkoutEffect(scrollState: androidx.compose.material.ModalBottomSheetState) {
    // Suspends for as long as this call does and returns nothing.
    scrollState.show()
}
