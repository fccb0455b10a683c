/*
 * Shows the verify-your-email step after sign-up and greets the user by name and center. A tap on
 * verifyMessageOne, or any resume after the first, asks the view model to check the email. That
 * tap is disabled while loading is true. When emailSent turns true, the screen navigates to login.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.VerifyEmailBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import app.gym.OnActionCallback
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.viewmodel.VerifyViewModel

class VerifyEmailFragment : Fragment() {

    val viewModel: VerifyViewModel by viewModel()
    private lateinit var navController: NavController
    lateinit var pagerAdapter: OnActionCallback
    private lateinit var binding: VerifyEmailBaseBinding
    /**
     * Belongs to the fragment instance, not the view, so it stays false after the first resume
     * even if the view is rebuilt.
     */
    private val isFirstResume: AtomicBoolean = AtomicBoolean(true)

    private val loadingUiStateObserver = Observer<Boolean> { isLoading ->
        binding.verifyMessageOne.isEnabled = !isLoading
    }

    /**
     * A false value is ignored, which leaves the user here to check again.
     */
    private val emailSendEventObserver = Observer<Boolean> { status ->
        if (status) {
            navController.navigate(EmailVerifyFragmentDirections.createLogin())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The colors come from the custom app settings and are bound before the root is returned.
        binding = VerifyEmailBaseBinding.inflate(layoutInflater, container, false)
        binding.setTextColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.setSecondaryColor(viewModel.settingsRepository.customAppRepository.getButtonTextColor())

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.emailSent.removeObserver(emailSendEventObserver)
        viewModel.loading.removeObserver(loadingUiStateObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped; later ones re-check the verification
        if (isFirstResume.get()) isFirstResume.set(false)
        else viewModel.checkEmailVerified()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        initBinding()
        // Any exception while reading personal data falls back to an empty name, so the thanks
        // text is still formatted without the name.
        val userName = try {
            viewModel.settingsRepository.getPersonalData().name
        } catch (e: Exception) {
            ""
        }
        val centerName = viewModel.centersRepository.getCenterName()
        // The string takes the user name and the center name as its two format arguments, in that
        // order.
        val thanksText = getString(R.string.txt_thanks_to_register, userName, centerName)
        binding.verifyMessageTwo.text = thanksText
        val needVerifyText = getString(R.string.txt_need_verify_email)
        binding.verifyMessageThree.text = needVerifyText
        val reviewSpamText = getString(R.string.txt_review_spam)
        binding.verifyMessageFour.text = reviewSpamText
        // Manual re-check, the same call that later resumes make.
        binding.verifyMessageOne.setOnClickListener { viewModel.checkEmailVerified() }
        pagerAdapter =
            OnActionCallback(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        // Both observers follow the view lifecycle and are also removed explicitly in
        // onDestroyView.
        viewModel.loading.observe(viewLifecycleOwner, loadingUiStateObserver)
        viewModel.emailSent.observe(viewLifecycleOwner, emailSendEventObserver)

    }

    private fun initBinding() {
        binding.headerComponent.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_welcome_you)
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener { navController.navigateUp() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
