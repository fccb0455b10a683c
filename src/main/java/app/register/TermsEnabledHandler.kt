/*
 * Sets the terms screen's action button enabled state to each Boolean it receives.
 */
package app.register

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment

class TermsEnabledHandler(private val fragment: SignUpTermsConditionsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.binding.actionButton.isEnabled = value
    }
}
