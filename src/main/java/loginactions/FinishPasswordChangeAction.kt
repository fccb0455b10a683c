package loginactions

import android.view.View
import app.dialogs.ResultDialogFragment
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * The new password's result dialog, once the password is changed: its button and its close both go
 * on to the home screen (CreateNewPasswordFragment's dialog; ui/callbacks/CallbackDispatcher 23).
 */
internal class FinishPasswordChangeAction(private val fragment: CreateNewPasswordFragment) :
    ResultDialogFragment.ActionListener, View.OnClickListener {

    override fun onAction() = fragment.goHome()

    override fun onClick(v: View?) = fragment.goHome()
}
