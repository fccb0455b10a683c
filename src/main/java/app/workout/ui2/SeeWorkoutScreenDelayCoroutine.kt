package app.workout.ui2

/**
 * Suspends until the sheet's show animation ends or is cancelled.
 */
internal suspend fun seeWorkoutScreenDelayCoroutine(listState: androidx.compose.material3.SheetState) {
    listState.show()
}
