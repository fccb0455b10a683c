package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Despite its name, this only hides the keyboard and clears focus; nothing here shows the
 * keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ClearFocusAndShowAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        // Forced clear, so the Done action always drops focus from the text field.
        focusManager.clearFocus(true)
    }
}
