/*
 * Keyboard action that hides the software keyboard when a controller exists and then force-clears
 * focus, the same steps as HideKeyboardAndClearFocusAction.
 */
package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal class ResetFocusAndHideAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller skips hiding.
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}
