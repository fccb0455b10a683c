/*
 * Holds button arguments as a composable lambda with no parameters, so the same values can be
 * handed to a slot. Invoking it draws ClockFormatter.TextActionButton.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ContentLambda(
    private val changed: Int,
    private val changedFlags: Int,
    private val color: Color,
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored text goes through as the label argument.
        ClockFormatter.TextActionButton(
            color = color,
            modifier = modifier,
            label = text,
            onClick = onClick,
            enabled = enabled
        )
    }
}
