/*
 * Draws a button label as one centered Text in the stored color and the shared button style.
 * Invoke receives a RowScope so the object fits a button's row content slot.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.buttonTextStyle

internal class TextButtonLabel(
    private val flags: Int,
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = text, color = color, textAlign = TextAlign.Center, style = buttonTextStyle())
    }
}
