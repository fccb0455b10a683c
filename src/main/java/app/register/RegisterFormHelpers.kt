package app.register

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialogs.ConfirmationDialogFragment
import app.dialogs.DialogListener
import app.dialogs.DialogObligationData
import com.zalnerix.common.entities.api.register.centers.CentersToRegister

/** The text of a form field as a String (RegisterFragment reads its fields this way). */
fun TextView.getString(): String = text?.toString().orEmpty()

/** Whether the string holds an email address: the register form's pattern, found anywhere in it. */
fun String.isValidEmail(): Boolean = Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.]{2,}").containsMatchIn(this)

/** Shows a one-button message ([title], [main], button [action]); [onAction] runs when it is pressed. */
fun Fragment.dialogDSL(title: String, main: String, action: String, onAction: (() -> Unit)?) {
    ConfirmationDialogFragment().apply {
        data = DialogObligationData(title, main, null, action, object : DialogListener {
            override fun onCancel() {}
            override fun onDismiss() {}
            override fun onAccept() {
                onAction?.invoke()
            }
        })
    }.show(parentFragmentManager, "REGISTER_DIALOG")
}

/** The register screen's texts and the centres open to sign-up, as RegisterFragment hands them to its view model. */
data class RegisterSignUpModel(
    val completeInfoText: String,
    val shareText: String,
    val centers: CentersToRegister,
    val returnToSignInText: String,
    val subtitle: String,
    val bottomInfoText: String,
    val title: String
)
