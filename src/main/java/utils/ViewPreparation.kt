package utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Readies a screen's view once it is filled (its one caller: the delete-account screen): nothing
 * keeps the focus and the keyboard is hidden.
 */
fun prepareView(view: View) {
    view.clearFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
