/*
 * Draws a button label as one Text in the stored color and the shared button style. Invoke takes a
 * RowScope so it can fill a button's content slot.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.buttonTextStyle

internal class OutlinedButtonLabel(
    private val flags: Int,
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = text, color = color, style = buttonTextStyle())
    }
}
