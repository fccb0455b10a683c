/*
 * Shows the settings menu and sends each entry to its screen. onCreateView inflates the binding
 * and seeds its loading flag. onViewCreated then points each button either at a generated
 * navigation action on the shared NavController or at a view-model call, and shows or hides the
 * optional entries from the member's data and flags. After that the view model drives the screen
 * through two LiveData: viewState enables or disables the buttons while loading, and signOffResult
 * ends the activity once sign-off succeeds. The click handlers and deleteAccountReceiver all use
 * the NavController found in onViewCreated, so none of them may run before the view exists.
 */
package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.booking.BookingHub
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.elcomplex.tgcustom.R
import databinding.FragmentMainSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.GymSession
import app.settings.viewmodel.SettingsViewModel

class MainSettingsFragment : Fragment() {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    private lateinit var binding: FragmentMainSettingsBinding

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the same instance is kept
     * across configuration changes.
     */
    private val mainSettingsViewModel: SettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        binding = FragmentMainSettingsBinding.inflate(layoutInflater)

        // Seeds the binding's loading flag from the view model's current state, so the first
        // layout pass matches it before viewState delivers a value.
        binding.loadingState = mainSettingsViewModel.state.isLoading

        return binding.root
    }

    override fun onDestroyView() {
        // viewState is removed here explicitly. signOffResult is left to viewLifecycleOwner, which
        // detaches it when the view is destroyed.
        mainSettingsViewModel.viewState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        binding.run {

            // Back finishes the whole activity instead of popping the navigation stack.
            toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                requireActivity().finish()
            }

            val version = mainSettingsViewModel.sharedPref.getVersionApp()
            // When no version is stored, an empty string fills the format argument, so the label
            // still shows but without a number.
            val infoText = getString(R.string.txt_settings_version, version ?: "")
            txtVersion.text = infoText

            btnTermsOfUse.setOnClickListener {
                // Every plain navigation button works the same way: it builds a generated
                // direction from this fragment and navigates on the shared controller.
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToTermsOfUseSettingsFragment()
                navController.navigate(direction)
            }

            btnPrivacyPolicy.setOnClickListener {
                val direction =
                    MainSettingsFragmentDirections.actionMainSettingsFragmentToPrivacyPolicyFragment()
                navController.navigate(direction)
            }

            btnCookies.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToCookiePoliciesFragment()
                navController.navigate(direction)
            }

            btnWeStudy.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToWeStudySettingsFragment()
                navController.navigate(direction)
            }

            btnImproveGYM.setOnClickListener {
                val direction =
                    MainSettingsFragmentDirections.actionMainSettingsFragmentToImproveGYMSettingsFragment()
                navController.navigate(direction)
            }


            btnChangeUserPassword.setOnClickListener {
                val direction =
                    MainSettingsFragmentDirections.actionMainSettingsFragmentToPasswordSettingsFragment()
                navController.navigate(direction)
            }

            btnPersonalInformation.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToPersonalInformationSettingsFragment()
                navController.navigate(direction)
            }

            btnNotificationNotices.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToNotificationNoticesSettingsFragment()
                navController.navigate(direction)
            }

            // The onboarding email entry is shown and gets a listener only when the member's data
            // marks onboarding as active. Otherwise it is hidden and has no click handler.
            if (mainSettingsViewModel.getUserData().isActiveOnBoarding) {
                btnGetEmailOnboarding.visibility = View.VISIBLE
                btnGetEmailOnboarding.setOnClickListener {
                    val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToEmailOnboardingSettingsFragment()
                    navController.navigate(direction)
                }
            } else {
                btnGetEmailOnboarding.visibility = View.GONE
            }

            // The facial recognition entry follows the same rule, gated on the center's permission
            // inside the member's data.
            if (mainSettingsViewModel.getUserData().centerPermission.isActiveFacialRecognition) {
                btnFacialRecordRemove.visibility = View.VISIBLE
                btnFacialRecordRemove.setOnClickListener {
                    val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToFacialRecognitionSettingsFragment()
                    navController.navigate(direction)
                }
            } else {
                btnFacialRecordRemove.visibility = View.GONE
            }

            btnDeleteAccount.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToDeleteAccountSettingsFragment()
                navController.navigate(direction)
            }

            // Signing off clears the stored member and starts the app again at the login screen.
            btnSignOff.setOnClickListener { mainSettingsViewModel.signOff() }

            btnEditUserAddress.setOnClickListener {
                val direction = MainSettingsFragmentDirections.actionMainSettingsFragmentToUserAddressSettingsFragment()
                navController.navigate(direction)
            }

            // There is no else branch, so when the scale config is disabled the button keeps
            // whatever visibility the layout gives it and has no listener.
            if (mainSettingsViewModel.isBasculeConfigEnabled()) {
                btnBasculeConfig.visibility = View.VISIBLE

                btnBasculeConfig.setOnClickListener {
                    val direction =
                        MainSettingsFragmentDirections.actionMainSettingsFragmentToWeightSettingsFragment()
                    navController.navigate(direction)
                }
            }

            GymSession()
            val signInAccount = GoogleSignIn.getLastSignedInAccount(requireContext())

            // The Google option is only offered when the last signed-in account already grants the session's options
            if (GoogleSignIn.hasPermissions(signInAccount, GymSession.fitnessOptions)) {
                // Tapping signs the Google session out and hides the button, so it cannot be
                // tapped a second time.
                btnLoginWithGoogle.setOnClickListener {
                    GymSession.signOut(requireContext())
                    btnLoginWithGoogle.visibility = View.GONE
                }
                // Without the permissions, neither the listener nor the visibility is touched.
                btnLoginWithGoogle.visibility = View.VISIBLE
            }
        }
        mainSettingsViewModel.viewState.observe(viewLifecycleOwner, stateObserver)
        // A false result is ignored. A true result resets the activity through the logout
        // repository and then finishes this one.
        mainSettingsViewModel.signOffResult.observe(viewLifecycleOwner) { signedOff ->
            if (signedOff) {
                mainSettingsViewModel.logoutRepository.resetActivity()
                requireActivity().finish()
            }
        }
    }

    /**
     * Only LoadingState is handled, and any other state falls through the when. While loading,
     * eleven entries are disabled. Back, sign off, notification notices, the scale config and the
     * Google button stay enabled.
     */
    private val stateObserver = Observer<SettingsState> {
        binding.run {
            when (it) {
                is SettingsState.LoadingState -> {
                    loadingState = it.isLoading

                    if (it.isLoading) {
                        btnEditUserAddress.isEnabled = false
                        btnChangeUserPassword.isEnabled = false
                        btnPersonalInformation.isEnabled = false
                        btnDeleteAccount.isEnabled = false
                        btnTermsOfUse.isEnabled = false
                        btnPrivacyPolicy.isEnabled = false
                        btnCookies.isEnabled = false
                        btnWeStudy.isEnabled = false
                        btnImproveGYM.isEnabled = false
                        btnFacialRecordRemove.isEnabled = false
                        btnGetEmailOnboarding.isEnabled = false
                    } else {
                        btnEditUserAddress.isEnabled = true
                        btnChangeUserPassword.isEnabled = true
                        btnPersonalInformation.isEnabled = true
                        btnDeleteAccount.isEnabled = true
                        btnTermsOfUse.isEnabled = true
                        btnPrivacyPolicy.isEnabled = true
                        btnCookies.isEnabled = true
                        btnWeStudy.isEnabled = true
                        btnImproveGYM.isEnabled = true
                        btnFacialRecordRemove.isEnabled = true
                        btnGetEmailOnboarding.isEnabled = true
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    // After an account deletion: log out, clear the session and go back to the login screen
    private val deleteAccountReceiver = object : BroadcastReceiver() {
        // Does nothing unless the intent is non-null and carries the delete-account action. The
        // steps then run in this order: back press, logout, Google sign-out, clearing the booking
        // sign-in, activity reset, the sign-off broadcast and finally navigation.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "com.Zaltalin.TgApp.DELETE_ACCOUNT") {
                    // The safe call makes this a no-op when the fragment is no longer attached to
                    // an activity.
                    activity?.onBackPressed()

                    mainSettingsViewModel.logoutRepository.logout()

                    // Uses the repository's context rather than the fragment's, so this step does
                    // not depend on the fragment being attached.
                    GymSession.signOut(mainSettingsViewModel.logoutRepository.context)

                    try {
                        // Wrapped so that a failure here is only printed and does not stop the
                        // remaining logout steps.
                        BookingHub.signIn = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    mainSettingsViewModel.logoutRepository.resetActivity()

                    // Lets any other receiver listening for the sign-off action react to the same
                    // logout.
                    activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))

                    Bundle().apply {
                        // Navigates only when the current destination defines the login action,
                        // because NavController.navigate throws IllegalArgumentException for an
                        // action it cannot resolve. The bundle passed along is empty.
                        if (navController.currentDestination?.getAction(
                                R.id.action_navigate_login
                            ) != null
                        ) {
                            navController.navigate(R.id.action_navigate_login, this)
                        }
                    }
                    try {
                        // The receiver unregisters itself after handling the event. Exceptions are
                        // swallowed, such as when it is not registered or requireActivity throws
                        // because the fragment is detached.
                        this@MainSettingsFragment.requireActivity()
                            .unregisterReceiver(this)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
