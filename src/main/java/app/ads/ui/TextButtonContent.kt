/*
 * Draws a button label in actionTextStyle inside a button's row content; flags is not read.
 */
package app.ads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.ui.theme.actionTextStyle

@Composable
fun RowScope.TextButtonContent(text: String, flags: Int) {
    Text(text = text, style = actionTextStyle())
}
