/*
 * Passes every argument unchanged to ColoredButton, renaming onClickButton to onClick, and takes
 * the enabled flag and colors directly instead of deriving them from a state.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TextComposableLambda(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean,
    onClickButton: () -> Unit
) {
    ColoredButton(
        modifier = modifier,
        text = text,
        containerColor = containerColor,
        contentColor = contentColor,
        enabled = enabled,
        onClick = onClickButton
    )
}
