package components

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A toolbar's text action: its text, whether it takes clicks, what a click does, the text's colour. */
data class TextActionItem(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val textColor: Color
)

/** Draws [item] as a text button (the tag filter's "filter by" action). */
@Composable
fun TextActionButton(item: TextActionItem) {
    TextButton(onClick = item.onClick, enabled = item.enabled) {
        Text(text = item.text, color = item.textColor)
    }
}
