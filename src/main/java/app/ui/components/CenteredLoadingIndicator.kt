/*
 * Draws a spinner in the middle of a box, with the box's size and the spinner's color set by the
 * caller.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Shows a circular progress indicator centered in the given area.
@Composable
fun CenteredLoadingIndicator(
    modifier: Modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 300.dp),
    color: Color
) {
    // The default fills the available space and asks for at least 300dp of height. defaultMinSize
    // takes effect only when the parent sets no minimum itself. Passing any modifier replaces both
    // settings.
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = color
        )
    }
}
