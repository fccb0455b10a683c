/*
 * Suspends until the given sheet state finishes animating to shown.
 */
package app.workout.ui2

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun createWorkoutScreenCoroutine(sheetState: androidx.compose.material3.SheetState) {
    sheetState.show()
}
