/*
 * Wraps Material's Button so the caller's modifier always gets full width, the two colours become
 * its container and content colours, and the text is its only content.
 */
package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The screen's main action as a full-width button in the given colours. */
@Composable
fun MainButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the enabled colours are passed, so a disabled button keeps ButtonDefaults' disabled
    // colours.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        Text(text = text)
    }
}
