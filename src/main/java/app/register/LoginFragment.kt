package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.LoginBaseBinding
import app.binding.LoginBinding2
import app.login.viewmodel.LoginViewModelImpl
import app.navigation.SelectorScreen
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The login screen of the main graph (reached from the launch screen with no stored member): the
 * member types user and password and presses the button; LoginViewModelImpl logs in and posts the
 * next screen or the message to show.
 */
class LoginFragment : Fragment() {

    val viewModel by viewModel<LoginViewModelImpl>()
    lateinit var binding: LoginBaseBinding
    @JvmField
    var navController: NavController? = null
    /** The loading overlay the login button shows (ClickDispatcher 16); none until a screen sets it. */
    @JvmField
    var actionCallback: app.gym.OnActionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding2(null, inflater.inflate(R.layout.fragment_login, container, false))
        binding.setTextColor(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        binding.setButtonColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.loginButton.setOnClickListener {
            viewModel.loginList(
                binding.usernameInput.text.toString(),
                binding.passwordInput.text.toString()
            )
        }
        // "Forgot your password?"
        binding.statusText.setOnClickListener { navigate(R.id.action_login_resetPasswordFragment) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { screen ->
            navigate(
                when (screen) {
                    SelectorScreen.HOME -> R.id.action_login_to_homeActivity
                    SelectorScreen.SELECTOR_ACCOUNT -> R.id.action_login_to_accountSelector
                    SelectorScreen.CHANGE_PASSWORD -> R.id.action_login_to_createNewPassword
                    SelectorScreen.TERMS_CONDITION -> R.id.action_login_to_termsConditions
                    SelectorScreen.INDUCTION -> R.id.action_login_to_inductionForm
                    SelectorScreen.VERIFY_EMAIL -> R.id.action_login_to_verifyEmail
                    else -> return@observe
                }
            )
            // home takes the login's place, as the first commit's new-password and terms routes to home do
            if (screen == SelectorScreen.HOME) activity?.finish()
        }
    }

    /**
     * Goes on by the action when the graph holds it (the screens of later parts join the graph as
     * they come in).
     */
    private fun navigate(actionId: Int) {
        val controller = navController ?: return
        if (controller.currentDestination?.getAction(actionId) != null) {
            controller.navigate(actionId, Bundle())
        }
    }

    /** Class-init constants the app's dispatchers read. */
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_ID = 0
    }
}
