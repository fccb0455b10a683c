/*
 * After each edit of the search field, passes the field's whole current text to the holder's
 * delegate through onError; the other two callbacks do nothing.
 */
package app.ui.listeners2

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    val holder: ProfessionalsTabViewHolder
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        holder.delegate.onError(editable.toString())
    }
}
