/*
 * A keyboard-action callback that hides the software keyboard and drops focus. It ignores the
 * scope it receives.
 */
package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
class HideSheetAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The controller may be null, and then only focus is cleared.
        keyboardController?.hide()
        // force = true clears focus even when the focused element would otherwise keep it.
        focusManager.clearFocus(true)
    }
}
