package app.ads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.dialogTextStyle

@Composable
fun TextLabelNavContent(text: String, flags: Int) {
    Text(text = text, style = dialogTextStyle())
}
