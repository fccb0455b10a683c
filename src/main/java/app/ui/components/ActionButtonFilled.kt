package app.ui.components

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A filled button of [color] with its [text] in [textColor] (the incoming call's decline and accept
 * buttons). Missing from the sources under this form (the kit's ActionButton is a selection
 * button); written from VideoCallIncoming's calls.
 */
@Composable
fun ActionButton(
    text: String,
    color: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = ButtonDefaults.buttonColors(backgroundColor = color)) {
        Text(text = text, color = textColor)
    }
}
