/*
 * Three Material buttons with 5 percent rounded corners, each delegating its inner layout to a
 * separate content composable. ColoredButton is filled and greys its background when disabled.
 * IconLabelButton is outlined with a border in containerColor. IconActionButton is filled in
 * containerColor. In every case the label colour and the optional icon are passed to the content
 * composable rather than to the button's colour settings.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/** The states TextButton draws: enabled, disabled, or enabled in the cancel colours. */
enum class ButtonState { ENABLED, DISABLED, ENABLEDCANCEL }

/** Filled button with a text label. */
@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // RoundedCornerShape(5) is a percentage of the button's shorter side, so a 40dp-tall button
    // gets 2dp corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(5),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, disabledBackgroundColor = colorResource(R.color.gray))
    ) {
        // TextButtonContent returns a composable lambda that is invoked with this button's
        // RowScope as its receiver, so it lays out inside the button's row.
        TextButtonContent(enabled, text, 0, contentColor).invoke(this)
    }
}

/** Outlined button, bordered in containerColor, with an optional icon and its label in contentColor. */
@Composable
fun IconLabelButton(
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The border is drawn in containerColor whether or not the button is enabled, and no fill
    // colour is set.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(5),
        border = BorderStroke(1.dp, containerColor)
    ) {
        OutlinedIconButtonContent(0, contentColor, icon, text, enabled).invoke(this)
    }
}

/** Filled button in containerColor with an optional icon and its label in contentColor. */
@Composable
fun IconActionButton(
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Unlike ColoredButton, the disabled background here is left at Material's default.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(5),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor)
    ) {
        // ButtonContent is called directly inside the row, whereas the other two buttons invoke a
        // returned lambda with this scope.
        ButtonContent(icon, contentColor, enabled, text)
    }
}
