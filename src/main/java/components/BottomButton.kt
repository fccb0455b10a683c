/*
 * Draws one Material button across the screen's width, inset 16 dp on every side. The given
 * colours apply only while it is enabled; when isEnabled is false, ButtonDefaults' own disabled
 * colours are used.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width button for a screen's bottom bar. */
@Composable
fun BottomButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
) {
    // Padding comes after fillMaxWidth, so the button fills the width and the 16 dp stays outside
    // its background.
    Button(
        onClick = onClick,
        enabled = isEnabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        Text(text = text)
    }
}
