/*
 * Lets the user change a password: the three inputs are masked, and a shared watcher enables save
 * once all of them have text. Tapping save passes their contents to the view model's
 * onPasswordChange. The view model's loginResult is mapped onto the binding's originResult: 0 for
 * InitialState and -1 for NotPasswordLoginResult. The layout's colour variables are filled from
 * the custom app repository at inflation. onCreateView must run before onViewCreated or the
 * watcher, since both read the lateinit binding.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding2.DataAccessSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DataAccessSettingsViewModel
import viewmodels.InitialState
import viewmodels.NotPasswordLoginResult

class DataAccessSettingsFragment : Fragment() {

    lateinit var binding: DataAccessSettingsBinding
    val dataAccessViewModel: DataAccessSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = DataAccessSettingsBinding.inflate(layoutInflater).apply {
        // Stored here so onViewCreated, the observer and the watcher can reach the views; reading
        // binding before onCreateView runs throws UninitializedPropertyAccessException.
        binding = this
        primaryValue = dataAccessViewModel.settingsRepository.customAppRepository.getPrimaryColor()
        secondaryValue = dataAccessViewModel.settingsRepository.customAppRepository.getButtonTextColor()
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Each field gets its own PasswordTransformationMethod instance, so its text is shown as
        // dots.
        binding.usernameInput.transformationMethod = PasswordTransformationMethod()
        binding.currentPasswordInput.transformationMethod = PasswordTransformationMethod()
        binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()
        // The repeat field starts filled with the view model's email rather than empty.
        binding.repeatPasswordInput.setText(dataAccessViewModel.getEmail())
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // binding from an earlier view.
        dataAccessViewModel.loginResult.observe(viewLifecycleOwner) { passwordResult ->
            when (passwordResult) {
                is InitialState -> {
                    binding.originResult = INITIAL_STATE
                }
                is NotPasswordLoginResult -> {
                    binding.originResult = -1
                }
            }
        }
        binding.saveButton.setOnClickListener {
            // Argument order is username, current, new; the strings go through unchecked, so any
            // validation is left to the view model.
            dataAccessViewModel.onPasswordChange(
                binding.usernameInput.text.toString(),
                binding.currentPasswordInput.text.toString(),
                binding.newPasswordInput.text.toString()
            )
        }
        // One watcher instance serves all three fields, so an edit in any of them recomputes the
        // button from all three.
        binding.usernameInput.addTextChangedListener(textWatcher)
        binding.currentPasswordInput.addTextChangedListener(textWatcher)
        binding.newPasswordInput.addTextChangedListener(textWatcher)
    }

    // Save is only enabled once all three fields have text
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // The changed text s is ignored; every field is reread from binding, so which field fired
        // does not matter.
        override fun afterTextChanged(s: Editable?) {
            binding.saveButton.isEnabled =
                !binding.usernameInput.text.isNullOrEmpty() &&
                    !binding.currentPasswordInput.text.isNullOrEmpty() &&
                    !binding.newPasswordInput.text.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * Value bound to originResult for InitialState; NotPasswordLoginResult uses -1 instead.
         */
        const val INITIAL_STATE = 0
    }
}
