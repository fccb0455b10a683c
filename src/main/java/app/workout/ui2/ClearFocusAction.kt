/*
 * Keyboard action that hides the soft keyboard when a controller is present, then clears focus
 * with force set to true; the scope argument goes unused.
 */
package app.workout.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAction(
    private val softwareKeyboard: SoftwareKeyboardController?,
    private val focusRequester: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        softwareKeyboard?.hide()
        focusRequester.clearFocus(true)
    }
}
