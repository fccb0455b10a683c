/*
 * Final sign-up screen: it shows the legal texts, records whether the user accepted the terms and
 * the privacy preference, and submits the collected registration data with the center token from
 * the navigation arguments. onCreateView inflates the binding and applies the app colors.
 * onViewCreated wires the checkbox, the buttons and the signUpSuccess observer, so it must run
 * before any submit. submitRegistration shows the pagerAdapter and hands the data to the view
 * model; the observer later hides it and moves to the success screen only on a true result.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.Terms
import databinding.SignUpTermsConditionsBinding
import app.register.SignUpTermsConditionsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.gym.OnActionCallback
import app.ui.support.DateFormatter
import app.login.viewmodel.SignUpTermsConditionsViewModel

class SignUpTermsConditionsFragment : Fragment() {
    private val viewModel: SignUpTermsConditionsViewModel by viewModel()

    lateinit var binding: SignUpTermsConditionsBinding

    private val registerInfo: SignUpTermsConditionsFragmentArgs by navArgs()

    /**
     * Runs for every signUpSuccess value. The pagerAdapter is hidden on both outcomes, so a false
     * result leaves the user on this screen with the form usable again.
     */
    private val observer = Observer<Boolean> { registered ->
        pagerAdapter?.hide()
        if (registered) {
            navController.navigate(R.id.action_signUpTermsConditionsFragment_to_signUpSuccessFragment)
        }
    }

    private lateinit var navController: NavController

    /**
     * Created in onViewCreated. It is nullable so the observer and submitRegistration skip it if
     * they run before then.
     */
    private var pagerAdapter: OnActionCallback? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignUpTermsConditionsBinding.inflate(layoutInflater, container, false)

        // The primary color is set on both the included content layout and the outer binding,
        // because each has its own variable.
        viewModel.settingsRepository.customAppRepository.getPrimaryColor().also {
            binding.contentTermsConditions.setPrimaryColor(it)
        }

        binding.setPrimaryColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.setButtonTextColor(viewModel.settingsRepository.customAppRepository.getButtonTextColor())

        return binding.root
    }

    override fun onDestroyView() {
        // The observer is detached here as well as being bound to viewLifecycleOwner in
        // onViewCreated.
        viewModel.signUpSuccess.removeObserver(this.observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // Goes through the activity's back dispatcher, so registered back callbacks handle the
        // press rather than a direct navigateUp.
        binding.contentTermsConditions.toolbar.toolbarBinding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.contentTermsConditions.header.headerDoubleTextBinding.subtitleText
            .setText(getString(R.string.txt_now))

        binding.contentTermsConditions.header.headerDoubleTextBinding.titleText
            .setText(getString(R.string.txt_legal_roll))

        // The link target is the publicLOPDUrl of the center token from the navigation arguments.
        DateFormatter.setTermsLink(binding.contentTermsConditions.termsConditionsGeneralMessage, R.string.txt_terms_conditions_message_general, registerInfo.centerToken.publicLOPDUrl, viewModel.settingsRepository.customAppRepository.getPrimaryColor())

        // Only the terms checkbox gates the action button; the privacy checkbox just supplies a
        // value when the user submits.
        binding.contentTermsConditions.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.actionButton.isEnabled = isChecked
        }

        binding.actionButton.setOnClickListener { submitRegistration() }

        pagerAdapter = OnActionCallback(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        viewModel.signUpSuccess.observe(viewLifecycleOwner, observer)
    }

    fun submitRegistration() {
        pagerAdapter?.show()
        val userTerms = binding.contentTermsConditions.termsCheckBox.isChecked()
        val userPrivacy = binding.contentTermsConditions.privacyCheckBox.isChecked()

        viewModel
            .submitSignUp(
                registerInfo.registerData.apply {
                    terms = Terms(userTerms)
                    preference = Preference(userPrivacy)
                },
                registerInfo.centerToken
            )
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
