/*
 * Keyboard action used as onDone for the block name field; the scope argument is ignored.
 */
package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the keyboard and clears focus; nothing here shows the keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
class HideKeyboardAndClearFocusAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller leaves nothing to hide, so only focus is cleared.
        keyboardController?.hide()
        // force = true clears focus even if the focused node would keep it.
        focusManager.clearFocus(true)
    }
}
