/*
 * Draws text in the dialog title style; flags is not read.
 */
package app.ads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.dialogTitleStyle

@Composable
fun TextLabelContent(text: String, flags: Int) {
    Text(text = text, style = dialogTitleStyle())
}
