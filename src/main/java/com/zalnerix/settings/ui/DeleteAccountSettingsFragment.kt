/*
 * Shows an account-deletion screen whose title and button depend on the stored signupType. Only
 * when signupType equals 2 is the button layout visible and wired to onDeleteAccount. The view
 * model's result sets originResult on the binding through an observer property. That observer is
 * registered after the view is prepared and removed in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding2.DeleteAccountBindingBase
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.prepareView
import app.settings.viewmodel.DeleteAccountViewModel
import viewmodels.InitialState

class DeleteAccountSettingsFragment : Fragment() {

    val deleteAccountViewModel: DeleteAccountViewModel by viewModel()
    lateinit var binding: DeleteAccountBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = DeleteAccountBindingBase.inflate(layoutInflater).apply {
        binding = this
        // The same two colours the other settings screens use are bound here to variables named
        // loadingState and buttonState.
        loadingState = deleteAccountViewModel.settingsRepository.customAppRepository.getPrimaryColor()
        buttonState = deleteAccountViewModel.settingsRepository.customAppRepository.getButtonTextColor()
    }.root

    override fun onDestroyView() {
        deleteAccountViewModel.result.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        val deleteAccountMessage = getString(R.string.btn_txt_delete_account)
        binding.messageView.text = deleteAccountMessage
        // Read once when the view is created, so a later change to the settings is not reflected
        // until the view is recreated.
        val signUpType = deleteAccountViewModel.settingsRepository.getSettings().signupType
        val titleView = binding.titleView
        val buttonView = binding.deleteAccountButton
        val lookCheck = binding.buttonLayout
        // Only users registered through the app get the delete button
        if (signUpType == 2) {
            titleView.text = getString(R.string.txt_delete_account_app_registered_user)
            buttonView.setOnClickListener { deleteAccountViewModel.onDeleteAccount() }
            lookCheck.visibility = View.VISIBLE
        } else {
            lookCheck.visibility = View.GONE
            // Clears any listener, so a hidden button cannot start a deletion.
            buttonView.setOnClickListener(null)
            titleView.text = getString(R.string.txt_delete_account)
        }
        prepareView(view)
        // Observed only after the branch and prepareView, so the first emitted result lands on a
        // fully set-up view.
        deleteAccountViewModel.result.observe(viewLifecycleOwner, observer)
    }

    /**
     * Kept as a property so removeObserver in onDestroyView receives the same instance; results
     * other than InitialState are ignored.
     */
    private val observer = Observer<Any?> { result ->
        when (result) {
            is InitialState -> {
                binding.originResult = INITIAL_STATE
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
