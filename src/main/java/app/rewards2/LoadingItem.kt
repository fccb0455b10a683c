/*
 * Shows a centered loading indicator in a lazy list row, tinted with the caller's color.
 */
package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.CenteredLoadingIndicator

@Composable
fun LazyItemScope.LoadingItem(
    color: Color,
) {
    CenteredLoadingIndicator(color = color)
}
