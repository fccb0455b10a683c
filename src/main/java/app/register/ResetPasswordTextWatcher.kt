/*
 * Enables the reset screen's action button only while the content binding's text field is
 * non-empty, checked after each edit. Nothing happens while contentBinding is null.
 */
package app.register

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.zalnerix.login.fragment.ResetPasswordFragment

class ResetPasswordTextWatcher(private val frag: ResetPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        frag.binding.apply {
            contentBinding?.let {
                // The cast throws ClassCastException if btnResultScreenDefault is not a
                // TextInputEditText.
                actionButton.isEnabled = (it.btnResultScreenDefault as TextInputEditText).text.toString().isNotEmpty()
            }
        }
    }
}
