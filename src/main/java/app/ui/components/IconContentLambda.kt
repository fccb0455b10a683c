/*
 * Passes every argument unchanged to IconContent, matched by name, so this wrapper adds no
 * behavior of its own; how the enable flag and the two colors are used is left to IconContent.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
private fun IconContentLambda(
    modifier: Modifier,
    contentDescription: String,
    painter: Painter,
    enableColor: Color,
    disableColor: Color,
    enable: Boolean,
    onClick: () -> Unit,
) {
    IconContent(
        enableColor = enableColor,
        disableColor = disableColor,
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        onClick = onClick,
        enable = enable,
    )
}
