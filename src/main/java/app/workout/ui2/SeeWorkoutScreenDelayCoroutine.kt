/*
 * Suspends until listState has finished animating its sheet to shown.
 */
package app.workout.ui2

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun seeWorkoutScreenDelayCoroutine(listState: androidx.compose.material3.SheetState) {
    listState.show()
}
