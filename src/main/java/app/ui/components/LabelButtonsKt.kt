/*
 * Renders a full-width, elevated, slightly rounded button that shows an optional icon before a
 * text label. PrimaryButton forwards its arguments to the private LabelButton, which builds the
 * Material Button. PrimaryButton passes no enabled flag, so its buttons take LabelButton's default
 * and are enabled.
 */
package app.ui.components

import app.ui.theme.buttonTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
private fun LabelButton(
    modifier: Modifier = Modifier,
    text: String,
    tint: Painter? = null,
    currentColor: Color,
    contentColor: Color,
    enabled: Boolean = true,
    textStyle: TextStyle = buttonTextStyle().copy(
        color = if (enabled) Color.White
        else colorResource(com.proyecto.elcomplex.tgcustom.R.color.gray_tint_icon)
    ),
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.background(Color.White).fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 3.dp),
        shape = RoundedCornerShape(5),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = currentColor,
            disabledBackgroundColor = colorResource(
                com.proyecto.elcomplex.tgcustom.R.color.corporate_text_color
            )
        )
    ) {
        // When tint is null, no icon slot is drawn and only the text remains.
        if (tint != null) {
            Icon(tint, contentDescription = null, tint = contentColor)
        }
        Text(text, style = textStyle)
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier, buttonText: String, tint: Painter? = null,
    currentColor: Color, contentColor: Color,
    onClickButton: () -> Unit
) {
    LabelButton(
        modifier = modifier,
        text = buttonText,
        tint = tint,
        currentColor = currentColor,
        contentColor = contentColor,
        onClick = onClickButton
    )
}
