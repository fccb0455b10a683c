/*
 * Runs the terms fragment's submitRegistration when the result dialog's action button is pressed.
 */
package app.register

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import app.dialogs.ResultDialogFragment

class TermsContinueListener(private val fragment: SignUpTermsConditionsFragment) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.submitRegistration()
    }
}
