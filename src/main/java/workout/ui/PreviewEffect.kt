/*
 * Suspends until the sheet's show animation finishes, so it must run inside a coroutine.
 */
package workout.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun PreviewEffect(hostState: SheetState) {
    hostState.show()
}
