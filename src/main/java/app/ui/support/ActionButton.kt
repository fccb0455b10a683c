package app.ui.support

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A call-to-action button with [textContent]. It takes clicks only while [enabled] and, when an end
 * is given ([millisEnd] after [millisStart]), only between those two instants (epoch millis).
 */
@Composable
fun ActionButton(
    millisStart: Long,
    millisEnd: Long,
    textContent: String,
    onButtonClick: () -> Unit,
    buttonModifier: Modifier,
    enabled: Boolean
) {
    val now = System.currentTimeMillis()
    val inTime = millisEnd <= millisStart || now in millisStart..millisEnd
    Button(onClick = onButtonClick, modifier = buttonModifier, enabled = enabled && inTime) {
        Text(textContent)
    }
}
