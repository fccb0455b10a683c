/*
 * When the result dialog's action fires, presses back on the fragment's activity, doing nothing if
 * the fragment has no activity.
 */
package app.register

import com.zalnerix.login.fragment.ResetPasswordFragment
import app.dialogs.ResultDialogFragment

class ResetPasswordBackListener(private val frag: ResetPasswordFragment) : ResultDialogFragment.ActionListener {
    override fun onAction() = frag.activity?.onBackPressed() ?: run {}
}
