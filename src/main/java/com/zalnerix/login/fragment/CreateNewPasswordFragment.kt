package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.binding.NewPasswordBaseBinding
import app.dialogs.ResultDialogFragment
import app.gym.OnActionCallback
import app.repository.SettingsRepository
import app.login.viewmodel.CreateNewPasswordViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import loginactions.FinishPasswordChangeAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The create-new-password screen of the main graph: a member who logged in with a temporary
 * password types a new one twice; CreateNewPasswordViewModel sends it, and the result dialog goes on
 * to the home screen (or lets the member try again).
 */
class CreateNewPasswordFragment : Fragment() {

    val viewModel by viewModel<CreateNewPasswordViewModel>()

    /** The screen's data binding (NewPasswordBinding; the dispatchers read its form). */
    lateinit var binding: NewPasswordBaseBinding

    lateinit var navController: NavController

    /** The sending's loading dialog, closed by ui/callbacks/CallbackDispatcher 23. */
    var loadingDialog: app.dialogs.LoadingMessageDialogFragment.MessageDialogListener? = null

    private val settingsRepository: SettingsRepository by inject()

    /** The sending's loading overlay, as DispatchingClickListener 14 (the form's check and send) uses it. */
    @JvmField
    var callback: OnActionCallback? = null

    fun setLoading(loading: Boolean) {
        if (loading) callback?.show() else callback?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewPasswordBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        callback = OnActionCallback(childFragmentManager, settingsRepository.customAppRepository.getPrimaryColor())
        val password = binding.contentBinding.passwordEdit
        val repeat = binding.contentBinding.confirmEdit
        val submit = binding.submitButton
        // the two fields must hold the same, non-empty password
        val check = { submit.isEnabled = password.text.toString().isNotEmpty() && password.text.toString() == repeat.text.toString() }
        submit.isEnabled = false
        password.doAfterTextChanged { check() }
        repeat.doAfterTextChanged { check() }
        submit.setOnClickListener { viewModel.createNewPassword(password.text.toString()) }

        viewModel.passwordChanged.observe(viewLifecycleOwner) { changed ->
            setLoading(false)
            val result = if (changed) {
                ResultData(
                    title = getString(R.string.txt_ready),
                    text1 = getString(R.string.txt_password_updated_successfully),
                    textButton1 = getString(R.string.btn_txt_accept),
                    mainAction = FinishPasswordChangeAction(this),
                    cancelAction = FinishPasswordChangeAction(this)
                )
            } else {
                ResultData(
                    title = getString(R.string.txt_ops),
                    text1 = getString(R.string.txt_password_not_updated),
                    textButton1 = getString(R.string.btn_txt_try_again),
                    level = LevelResultScreen.ERROR
                )
            }
            ResultDialogFragment().apply { resultData = result }
                .show(parentFragmentManager, "NEW_PASSWORD_RESULT")
        }
    }

    /**
     * On to the home screen once the password is changed (FinishPasswordChangeAction); the login's
     * activity then closes, as the first commit's HOME routing of this screen (callbacks3 case 20) does.
     */
    internal fun goHome() {
        val controller = navController
        if (controller.currentDestination?.getAction(R.id.action_new_password_to_homeActivity) != null) {
            controller.navigate(R.id.action_new_password_to_homeActivity)
        }
        activity?.finish()
    }

    /** Class-init constants the app's dispatchers read. */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
