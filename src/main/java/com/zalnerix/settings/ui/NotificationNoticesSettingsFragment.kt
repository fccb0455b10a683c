/*
 * Shows two switches, one for news notices and one for class notices, each starting from the value
 * the view model has stored. Every toggle is reported through onUpdate with the matching
 * UpdateNoticesSetting action. The view model answers on two LiveData: viewState reports loading,
 * which locks both switches, and settingViewState sets the checked state of one switch for each
 * NoticesState subclass.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.FragmentNotificationNoticesSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.NotificationNoticesSettingsViewModel

class NotificationNoticesSettingsFragment : Fragment() {

    internal lateinit var binding: FragmentNotificationNoticesSettingsBinding

    internal val notificationNoticesViewModel: NotificationNoticesSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationNoticesSettingsBinding.inflate(layoutInflater)

        // Seeds the binding's loading flag before viewState has delivered anything.
        binding.loadingState = notificationNoticesViewModel.state.loadingState

        return binding.root
    }

    override fun onDestroyView() {
        // Both observers are registered with the fragment itself as owner, which outlives the
        // view. Removing them here stops them from touching the old binding, and onViewCreated
        // adds them again for the next view.
        notificationNoticesViewModel.viewState.removeObserver(stateObserver)
        notificationNoticesViewModel.settingViewState.removeObserver(settingsObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {

            toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                requireActivity().finish()
            }

            // The owner here is the fragment, not viewLifecycleOwner, so the explicit removal in
            // onDestroyView is what ends these subscriptions.
            notificationNoticesViewModel.viewState.observe(
                this@NotificationNoticesSettingsFragment,
                stateObserver
            )

            notificationNoticesViewModel.settingViewState.observe(
                this@NotificationNoticesSettingsFragment,
                settingsObserver
            )

            switchNotices.apply {
                // The stored value is assigned before the listener is attached, so the initial
                // state does not send an update back to the view model.
                isChecked = notificationNoticesViewModel.getNewsNotice()
                setOnCheckedChangeListener { _, isChecked ->
                    notificationNoticesViewModel.onUpdate(
                        UpdateNoticesSetting.ActionNotice(
                            isChecked
                        )
                    )
                }
            }
            switchClasses.apply {
                // Same order as above: initial value first, then the listener that sends
                // ActionNewClass.
                isChecked = notificationNoticesViewModel.getClassNotice()
                setOnCheckedChangeListener { _, isChecked ->
                    notificationNoticesViewModel.onUpdate(
                        UpdateNoticesSetting.ActionNewClass(isChecked)
                    )
                }
            }
        }
    }

    /**
     * Only LoadingState is handled. Both switches are disabled while a request is in flight and
     * enabled again when it finishes.
     */
    private val stateObserver = Observer<NotificationNoticesState> {
        binding.run {
            when (it) {
                is NotificationNoticesState.LoadingState -> {
                    loadingState = it.isLoading

                    if (it.isLoading) {
                        switchNotices.isEnabled = false
                        switchClasses.isEnabled = false
                    } else {
                        switchNotices.isEnabled = true
                        switchClasses.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Each loaded state updates only its own switch and leaves the other one as it is.
     */
    private val settingsObserver = Observer<NoticesState> {
        binding.run {
            when (it) {
                is NoticesState.NoticesLoaded -> {
                    switchNotices.isChecked = it.isChecked
                }
                is NoticesState.ClassLoaded -> {
                    switchClasses.isChecked = it.isChecked
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
