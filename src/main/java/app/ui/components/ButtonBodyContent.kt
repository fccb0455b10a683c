/*
 * Wraps a fixed set of button arguments in an object that can be passed wherever a composable
 * lambda with no parameters is expected. Calling it renders NumberFormatter.LabelButton with those
 * stored values.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ButtonBodyContent(
    private val changed: Int,
    private val changedFlags: Int,
    private val color: Color,
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NumberFormatter.LabelButton(
            color = color,
            modifier = modifier,
            label = label,
            onClick = onClick,
            enabled = enabled
        )
    }
}
