/*
 * Draws text in the dialog body style; flags is not read.
 */
package app.ads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.dialogBodyStyle

@Composable
fun TextLabelNavContent(text: String, flags: Int) {
    Text(text = text, style = dialogBodyStyle())
}
