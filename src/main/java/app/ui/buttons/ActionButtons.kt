/*
 * Three Compose Material button wrappers that share one parameter set: text, modifier, click
 * handler, enabled flag and colours. Each passes its colours to the matching ButtonDefaults
 * factory and draws its text as a plain Text. They differ only in the underlying Material button:
 * filled, outlined with a 1dp border, or text-only. No parameter has a default, and LinkButton
 * takes modifier before text, unlike the other two.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A filled button in [backgroundColor] with its [text] in [contentColor]. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    backgroundColor: Color,
    contentColor: Color
) {
    // Only the enabled colours are overridden; when enabled is false the button uses Material's
    // default disabled colours and ignores clicks.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor)
    ) {
        Text(text)
    }
}

/** An outlined button: border and [text] in [color]. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    color: Color
) {
    // The 1dp border is built from color alone, so it stays the same colour when the button is
    // disabled, while the text dims through the outlined button's default disabled content colour.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color)
    ) {
        Text(text)
    }
}

/** A button drawn as a link: its [text] alone, in [color]. */
@Composable
fun LinkButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    color: Color
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = color)
    ) {
        Text(text)
    }
}
