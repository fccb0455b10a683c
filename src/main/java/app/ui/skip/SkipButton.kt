package app.ui.skip

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A text button to leave something unanswered, in the given colour (a packed Compose colour value).
 */
@Composable
fun SkipButton(
    enable: Boolean,
    color: Long,
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enable) {
        Text(text, color = Color(color.toULong()))
    }
}
