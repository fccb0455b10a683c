/*
 * Displays the member's personal data in a read-only form. onViewCreated subscribes two observers
 * on the view lifecycle, shows the progress bar and calls showPersonalData. The results arrive
 * through settingViewState, which fills the form, and viewState, which switches between loading,
 * loaded and error. On error, the retry button calls showPersonalData again and repeats the same
 * path.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.FragmentPersonalInformationSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.PersonalInformationSettingsViewModel

class PersonalInformationSettingsFragment : Fragment() {

    lateinit var binding: FragmentPersonalInformationSettingsBinding

    private val personalInformationViewModel: PersonalInformationSettingsViewModel by viewModel()

    /** The view model under the name callbacks2.CallbackDispatcher 25 reads. */
    val viewModel: PersonalInformationSettingsViewModel get() = personalInformationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unlike the sibling fragments, this one inflates with the inflater passed in.
        binding = FragmentPersonalInformationSettingsBinding.inflate(inflater)

        binding.loadingState = personalInformationViewModel.state.loadingState

        return binding.root
    }

    override fun onDestroyView() {
        // Explicit removal on top of the viewLifecycleOwner subscription, so neither observer
        // outlives this view.
        personalInformationViewModel.settingViewState.removeObserver(personalDataObserver)
        personalInformationViewModel.viewState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {

            toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                requireActivity().finish()
            }

            personalInformationViewModel.settingViewState.observe(
                viewLifecycleOwner,
                personalDataObserver
            )

            personalInformationViewModel.viewState.observe(viewLifecycleOwner, stateObserver)

            progressBar.apply {
                // Shown at once, before viewState reports loading, so the form never appears empty
                // without a progress indicator.
                visibility = View.VISIBLE
            }

            personalInformationViewModel.run {
                // Starts the load. Its outcome comes back only through the two observers
                // registered above.
                showPersonalData()
            }
        }
    }

    private val personalDataObserver = Observer<SettingsState> {
        binding.run {
            when (it) {
                is PersonalDataLoaded -> {
                    // Name, user name, surname, email and phone are taken from userData and
                    // disabled so they cannot be edited. The motivational phrase comes from a
                    // separate getter, and its enabled state is left untouched.
                    formBinding.include.run {
                        nameEt.run {
                            data = it.userData.name
                            isEnabled = false
                        }

                        motivationalPhraseEt.pushUpMotivationalPhraseBox()

                        userNameEt.run {
                            data = it.userData.userName
                            isEnabled = false
                        }

                        lastNameEt.run {
                            data = it.userData.surname
                            isEnabled = false
                        }

                        emailAddressEt.run {
                            data = it.userData.emailAddress
                            isEnabled = false
                        }

                        phoneNumberEt.run {
                            data = it.userData.phone
                            isEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * LoadingState true hides the content and retry controls and shows progress. LoadingState
     * false focuses the name field and hides progress. ErrorLoading clears the flag and shows the
     * error block with its retry button.
     */
    private val stateObserver = Observer<SettingsState> {
        binding.run {
            when (it) {
                is SettingsState.LoadingState -> {
                    loadingState = it.isLoading

                    if (it.isLoading) {
                        nestedScrollView.visibility = View.GONE
                        error404.btnRetry.visibility = View.GONE
                        error404.txtRetry.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    } else {
                        formBinding.include.nameEt.requestFocus()
                        progressBar.visibility = View.GONE
                    }
                }
                ErrorLoading -> {
                    loadingState = false
                    error404.root.visibility = View.VISIBLE
                    error404.btnRetry.visibility = View.VISIBLE
                    // The listener is replaced on each error, so the button keeps exactly one
                    // retry action.
                    error404.btnRetry.setOnClickListener {
                        personalInformationViewModel.showPersonalData()
                    }
                }
            }
        }
    }

    private fun QrTextFieldBox.pushUpMotivationalPhraseBox() {
        // Reads the phrase from the view model at call time rather than from the loaded userData.
        data = personalInformationViewModel.getMotivationalPhraseUserData()
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
