/*
 * Shows a centered loading indicator tinted by theme, read as an ARGB Long.
 */
package workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.CenteredLoadingIndicator

@Composable
fun TimeControlItem(theme: Long) {
    CenteredLoadingIndicator(
        color = Color(theme)
    )
}
