/*
 * Outlined button whose border, fill, text style and clickability all follow a three-way
 * SelectionState, with an optional check icon before a centred label. The state is first turned
 * into border and fill colours, which are then handed to OutlinedButton. The separate enabled
 * parameter only controls the icon and the matching end padding. It does not control whether
 * clicks are accepted.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.regularTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun ActionButton(
	modifier: Modifier = Modifier,
	enabled: Boolean = false,
	textButton: String,
	color: Color,
  state: SelectionState,
	onClickButton: () -> Unit
) {
    // SELECTED uses the caller's colour, while the other two states use fixed grey resources.
    val borderColor = when (state) {
        SelectionState.SELECTED -> color
        SelectionState.UNSELECTED -> colorResource(id = R.color.gray_tint_icon)
        SelectionState.DISABLE -> colorResource(id = R.color.lightGrayButton)
    }
    // Only DISABLE reaches the else branch, which gives it a grey fill.
    val backgroundColor = when (state) {
        // The selected fill is the border colour at 30% opacity.
        SelectionState.SELECTED -> color.copy(alpha = 0.3f)
        SelectionState.UNSELECTED -> colorResource(id = R.color.white)
        else -> colorResource(id = R.color.gray)
    }
    // Clicks are accepted in every state except DISABLE, whatever the enabled parameter is.
    OutlinedButton(
        onClick = onClickButton,
        modifier = modifier,
        enabled = state != SelectionState.DISABLE,
        shape = RoundedCornerShape(8),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (enabled) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = color
                )
            }
            // The label takes all the row's leftover width through weight. When the 18 dp icon is
            // shown, an equal 18 dp of end padding keeps the centred text centred across the whole
            // button, not just the space after the icon.
            Text(
                text = textButton,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = if (enabled) 18.dp else 0.dp
                    ),
                textAlign = TextAlign.Center,
                style = when (state) {
                    // Selected text takes the caller's colour in bold. Disabled text uses the same
                    // light grey as the disabled border, also in bold.
                    SelectionState.SELECTED -> bodyTextStyle().copy(
                        color = color,
                        fontWeight = FontWeight.Bold
                    )
                    SelectionState.UNSELECTED -> regularTextStyle()
                    SelectionState.DISABLE -> bodyTextStyle()
                        .copy(color = colorResource(id = R.color.lightGrayButton))
                        .copy(fontWeight = FontWeight.Bold)
                }
            )
        }
    }
}
