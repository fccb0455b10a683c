/*
 * Draws a button label in actionTextStyle, where textColor overrides the style's color unless it
 * is Color.Unspecified; flags is not read.
 */
package app.ads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import app.ui.theme.actionTextStyle

@Composable
fun RowScope.TextButtonStyled(text: String, textColor: Color, flags: Int) {
    Text(text = text, color = textColor, style = actionTextStyle())
}
