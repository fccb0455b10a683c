/*
 * Keyboard action callback that hides the soft keyboard when a controller exists, then clears
 * focus with force set to true, so the focused field gives focus up.
 */
package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DialogDismissHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        if (keyboardController != null) {
            keyboardController.hide()
        }
        focusManager.clearFocus(true)
    }
}
