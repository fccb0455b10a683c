/*
 * Supplies lazy-list item content that shows a loading indicator in the given ARGB Long colour.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.LoadingIndicator

fun loadingItemContent(color: Long): @Composable LazyItemScope.() -> Unit = {
    LoadingIndicator(color = Color(color))
}
