package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [TwoTextRow] in the form the exercise detail's footer (app.workout.ui2.BottomActionBarContent) calls it:
 * the first button's text and action, the second's, the second enabled by [enable] and shown by [outerEnd],
 * [containerColor] the buttons' colour and [contentColor] the second one's text.
 */
@Composable
fun TwoTextRow(
    modifier: Modifier = Modifier,
    firstEndText: String,
    onFirstEndClick: () -> Unit,
    secondEndText: String,
    onSecondEndClick: () -> Unit,
    outerEnd: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    enable: Boolean = true
) = TwoTextRow(
    modifier = modifier,
    leftText = firstEndText,
    onClickLeft = onFirstEndClick,
    rightText = secondEndText,
    rightEnabled = enable,
    leftColor = containerColor,
    rightColor = contentColor,
    onClickRight = onSecondEndClick,
    rightTinted = outerEnd
)
