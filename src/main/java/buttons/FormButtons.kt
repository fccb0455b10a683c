package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.ColoredButton

/** A form's main button, full width, in the centre's colours. */
@Composable
fun primaryButton(text: String, backgroundColor: Color, contentColor: Color, enabled: Boolean = true, onClick: () -> Unit) =
    ColoredButton(Modifier.fillMaxWidth().height(48.dp), text, backgroundColor, contentColor, enabled, onClick)

/** A form's second button (cancel), outlined in color. */
@Composable
fun secondaryButton(text: String, color: Color, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(5),
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color)
    ) { Text(text) }
}

/** A filled call-to-action button in color with white text (the tag filter's Confirm). */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String, color: Color, onClick: () -> Unit) =
    ColoredButton(modifier.fillMaxWidth().height(48.dp), text, color, Color.White, true, onClick)
