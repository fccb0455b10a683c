package register

import app.dialogs.ResultDialogFragment
import com.zalnerix.login.fragment.VerifyEmailFragment

/** The "not verified yet" dialog's "try again" (FragmentCallback 22): the verification is checked again. */
internal class RetryEmailListener(
    private val fragment: VerifyEmailFragment
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.viewModel.checkEmailVerified()
    }
}
