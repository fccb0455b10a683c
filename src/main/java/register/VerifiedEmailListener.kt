package register

import android.content.Intent
import app.dialogs.ResultDialogFragment
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.login.fragment.VerifyEmailFragment

/**
 * The "email verified" dialog's button (FragmentCallback 22): the app starts again, and its launch
 * logs the stored member in (as the sign-up's last step does).
 */
internal class VerifiedEmailListener(
    private val fragment: VerifyEmailFragment
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        val context = fragment.context ?: return
        fragment.startActivity(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
