/*
 * Shows the legal-terms step of sign-up and reacts to three LiveData streams of the view model.
 * onViewCreated registers the observers and then writes the center's publicLOPDUrl into message,
 * so the signature bottom sheet opens with that value once the view is started. The switch reports
 * acceptance to the view model, and the action button asks it to verify. A true value on accepted
 * moves on to the email verification screen.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.SignUpBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import app.gym.OnActionCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.viewmodel.TermsConditionsViewModel
import app.navigation.SelectorScreen

class TermsConditionsFragment : Fragment() {

    lateinit var navController: NavController
    val viewModel: TermsConditionsViewModel by viewModel()
    lateinit var pagerAdapter: OnActionCallback
    lateinit var binding: SignUpBaseBinding

    /**
     * Only true navigates; false leaves the user on this screen.
     */
    private val acceptedUiStateObserver = Observer<Boolean> { accepted ->
        if (accepted) navController.navigate(TermsConditionsFragmentDirections.createVerifyEmail())
    }

    /**
     * Any string on message stops the loading state and opens the signature sheet in the child
     * fragment manager. Accepting posts that same string as the signature, and closing pops this
     * screen.
     */
    private val statusEventObserver = Observer<String> { status ->
        viewModel.loading(false)
        TermsSignature().showTermsSignatureBottomFragment(
            childFragmentManager, status,
            onAccept = {
                viewModel.postSignature(status)
            },
            onClose = { navController.navigateUp() },
        )
    }

    /**
     * Every routing answer (the screen to go on to) disables the action button. Its background and
     * text take the same primary color.
     */
    private val loadPagesUiStateObserver = Observer<SelectorScreen> {
        binding.actionButton.isEnabled = false
        binding.actionButton.setBackgroundColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.actionButton.setTextColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SignUpBaseBinding.inflate(layoutInflater, container, false)
        // The colors come from the custom app settings and are bound into the layout before the
        // root view is returned.
        binding.setFirstValue(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.setSecondValue(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        binding.termsBinding.setSwitchValue(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        return binding.root
    }

    /**
     * The observers are kept in fields so these exact instances can be removed here; a new view
     * registers them again in onViewCreated.
     */
    override fun onDestroyView() {
        viewModel.accepted.removeObserver(acceptedUiStateObserver)
        viewModel.message.removeObserver(statusEventObserver)
        viewModel.uiState.removeObserver(loadPagesUiStateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        pagerAdapter =
            OnActionCallback(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        initBinding()
        // The observers are attached before message is set below. LiveData keeps its latest value,
        // so the URL still reaches statusEventObserver when the view lifecycle becomes started.
        viewModel.message.observe(viewLifecycleOwner, statusEventObserver)
        viewModel.accepted.observe(viewLifecycleOwner, acceptedUiStateObserver)
        viewModel.uiState.observe(viewLifecycleOwner, loadPagesUiStateObserver)

        binding.termsBinding.generalSwitch.setOnCheckedChangeListener(::onTermsStateChanged)
        binding.actionButton.setOnClickListener { viewModel.verify() }
        // The center's legal URL is published through the message observer
        val urlReplace = viewModel.settingsRepository.permissions.centerSetting.publicLOPDUrl
        viewModel.message.value = urlReplace
    }

    private fun initBinding() {
        binding.termsBinding.header.headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_now)
        binding.termsBinding.header.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_legal_roll)
        binding.termsBinding.toolbar.toolbarBinding.backButton.setOnClickListener { navController.navigateUp() }
    }

    private fun onTermsStateChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch already holds isChecked when this runs, and setting the same value does not
        // fire the listener again, so no loop occurs.
        binding.termsBinding.generalSwitch.isChecked = isChecked
        viewModel.termsAccepted(isChecked)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
