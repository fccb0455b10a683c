/*
 * Shows one switch for the assistant's onboarding setting. The switch starts from the stored
 * settings, and toggles go to AssistantConfigToggleAction. The first value of the view model's
 * hasHotwords pair locks or unlocks it. The binding is created in onCreateView and must exist
 * before onViewCreated attaches listeners to it.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding2.ToggleSettingsBinding
import app.settings.screens.AssistantConfigToggleAction
import app.settings.viewmodel.AssistantConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssistantConfigFragment : Fragment() {

    val viewModel: AssistantConfigViewModel by viewModel()

    lateinit var binding: ToggleSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToggleSettingsBinding.inflate(layoutInflater).apply {
            setLoadingState(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.hasHotwords.removeObserver(onBoardingListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // The observer is a property initialised when the fragment is constructed, so it already
        // exists here even though it is declared further down.
        viewModel.hasHotwords.observe(viewLifecycleOwner, onBoardingListener)

        binding.compactSwitch.apply {
            isChecked = viewModel.settingsRepository.getSettings().isActiveOnBoarding

            setOnCheckedChangeListener(
                AssistantConfigToggleAction(this@AssistantConfigFragment))
        }
    }

    /**
     * Only the pair's first value matters: true makes the switch unclickable at half opacity, and
     * false restores clicks and full opacity.
     */
    private val onBoardingListener = Observer<Pair<Boolean, Any?>> {
        binding.apply {
            compactSwitch.isClickable = !(it.first)
            compactSwitch.alpha = if (it.first) 0.5F else 1F
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
