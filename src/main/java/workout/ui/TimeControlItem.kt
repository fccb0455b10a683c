package workout.ui

import androidx.compose.runtime.Composable
import app.ui.components.Toolbar

/**
 * Toolbar tinted with the given theme color only.
 */
@Composable
fun TimeControlItem(theme: Long) {
    Toolbar(
        color = theme
    )
}
