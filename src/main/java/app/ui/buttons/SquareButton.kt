package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The super-serie editor's save button (app.workout.ui.SuperSerieEditContent): buttons.primaryButton
 * with title in color over backgroundColor, running actionButton while isButtonEnable.
 */
@Composable
fun SquareButton(title: String, color: Color, backgroundColor: Color, actionButton: () -> Unit, isButtonEnable: Boolean = true) =
    buttons.primaryButton(title, backgroundColor, color, isButtonEnable, actionButton)
