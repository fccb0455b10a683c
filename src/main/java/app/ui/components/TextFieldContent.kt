/*
 * Packages IconLabelButton arguments into a composable lambda with no parameters, and invoking it
 * draws that button with the stored values. Container and content colors are kept separate here,
 * while TwoTextRow passes one color to both.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal class TextFieldContent(
    private val changed: Int,
    private val changedFlags: Int,
    private val containerColor: Color,
    private val contentColor: Color,
    private val modifier: Modifier,
    private val icon: Painter?,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconLabelButton(
            containerColor = containerColor,
            contentColor = contentColor,
            modifier = modifier,
            icon = icon,
            text = text,
            onClick = onClick,
            enabled = enabled
        )
    }
}
