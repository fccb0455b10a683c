/*
 * Draws a Material button that fills the width with 16 dp of padding on every side, takes the
 * caller's background and content colours, and shows the given text.
 */
package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The full-width redeem button at the bottom of a reward's detail; disabled it takes no clicks. */
@Composable
fun RedeemButton(
    enabled: Boolean,
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor),
    ) {
        // Text sets no colour of its own, so it takes the button's content colour.
        Text(text = text)
    }
}
