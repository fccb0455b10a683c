/*
 * Lets a member ask for a password-reset email. onCreateView inflates and wires the form: it hides
 * the header and toolbar, puts a ResetPasswordTextWatcher on the email field, disables the send
 * button, and makes a tap pass the field's text to ResetPasswordViewModel. onViewCreated needs
 * binding to be set already, and it observes two results: emailError for the field's error text,
 * and resetResult for the outcome of the send.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.ResetPasswordBinding
import app.binding.ResetPasswordBindingBase
import app.dialogs.ResultDialogFragment
import app.login.viewmodel.ResetPasswordViewModel
import app.register.ResetPasswordBackListener
import app.register.ResetPasswordTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.ResultData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The reset-password screen of the main graph (from the login screen's "forgot your password"):
 * the member types the email; ResetPasswordViewModel checks it and asks the server to send the
 * reset email.
 */
class ResetPasswordFragment : Fragment() {

    val viewModel by viewModel<ResetPasswordViewModel>()
    lateinit var binding: ResetPasswordBindingBase
    /** The loading dialog shown while the e-mail is sent, if any (dismissed on an error). */
    var loadingDialog: androidx.fragment.app.DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPasswordBinding(null, inflater.inflate(R.layout.fragment_reset_password, container, false))
        binding.setTintColor(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        binding.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        val content = binding.contentBinding
        content.headerView.visibility = View.GONE
        content.toolbarView.visibility = View.GONE
        // The field named btnResultScreenDefault is the email input, and its text is what the send
        // button submits.
        content.btnResultScreenDefault.addTextChangedListener(ResetPasswordTextWatcher(this))
        // The button starts disabled, and this fragment itself never enables it again.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener {
            viewModel.sendEmailToResetPassword(content.btnResultScreenDefault.text.toString())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes contentLayout is a TextInputLayout, and any other view type throws
        // ClassCastException here.
        val emailLayout = binding.contentBinding.contentLayout as TextInputLayout
        // A null code clears the error, while a non-null one is a string resource shown under the
        // field.
        viewModel.emailError.observe(viewLifecycleOwner) { error: Int? ->
            emailLayout.error = error?.let { getString(it) }
        }
        // The result destructures into the email and a sent flag; the success dialog's main action
        // goes through ResetPasswordBackListener.
        viewModel.resetResult.observe(viewLifecycleOwner) { (email, sent) ->
            if (sent) {
                val result = ResultData(
                    title = getString(R.string.txt_reset_password_sent_title),
                    text1 = getString(R.string.txt_reset_password_sent, email),
                    textButton1 = getString(R.string.btn_txt_accept),
                    mainAction = ResetPasswordBackListener(this)
                )
                ResultDialogFragment().apply { resultData = result }
                    .show(parentFragmentManager, "RESET_PASSWORD_RESULT")
            } else {
                // A failed send gives only a generic toast, with no dialog and no field error.
                Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Class-init constants the app's dispatchers read. */
    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
    }
}
