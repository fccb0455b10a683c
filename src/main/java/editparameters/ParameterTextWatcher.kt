/*
 * Clears a row's error state on its first text edit by hiding the error view and restoring the
 * tint background and the icon. It then removes itself, so later edits pass through untouched
 * until it is added again.
 */
package editparameters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import binding.EditParameterBaseBinding

internal class ParameterTextWatcher(
    private val binding: EditParameterBaseBinding,
    private val item: EditSerieItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        binding.apply {
            errorView.visibility = View.GONE
            buttonLayout.setBackgroundColor(item.tintColor)
            icon.visibility = View.VISIBLE
            editText.removeTextChangedListener(this@ParameterTextWatcher)
        }
    }
}
