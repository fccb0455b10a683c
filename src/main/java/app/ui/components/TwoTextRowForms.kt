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

/**
 * [TwoTextRow] in the form the workout bottom bar (app.workout.ui2.AssignWorkoutContent) calls it: the two
 * buttons' texts and actions, the second enabled by [enabled]; [containerColor] and [contentColor] as ARGB Longs.
 */
@Composable
fun TwoTextRow(
    modifier: Modifier = Modifier,
    txtButton1: String,
    onText1Click: () -> Unit,
    txtButton2: String,
    enabled: Boolean,
    containerColor: Long,
    contentColor: Long,
    onText2Click: () -> Unit
) = TwoTextRow(
    modifier = modifier,
    leftText = txtButton1,
    onClickLeft = onText1Click,
    rightText = txtButton2,
    rightEnabled = enabled,
    leftColor = Color(containerColor),
    rightColor = Color(contentColor),
    onClickRight = onText2Click
)
