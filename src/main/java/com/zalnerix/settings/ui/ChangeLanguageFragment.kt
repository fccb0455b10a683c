package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.getScope
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding2.LanguageListBinding
import app.settings.language.LanguageAdapter
import navigation.NavController2
import navigation.ViewNavigation
import app.settings.viewmodel.ChangeLanguageViewModel

class ChangeLanguageFragment : Fragment() {

    private val viewModel: ChangeLanguageViewModel by createViewModelLazy(
        ChangeLanguageViewModel::class,
        ViewModelStoreProvider(FragmentProvider(
            this)),
        ViewModelCreator(FragmentProvider(this), getScope(this),
            ChangeLanguageViewModel::class))

    private var languageAdapter: LanguageAdapter? = null

    private var selectedLanguageIndex: NavController2? = null

    private lateinit var binding: LanguageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = LanguageListBinding.inflate(layoutInflater).apply {
            dictionary = viewModel.repository.appearance.primaryValue()
            dictionaryTwo = viewModel.repository.appearance.secondaryValue()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.shouldShowLoadScreen.removeObserver(listenerOne)
        viewModel.canSendSuccess.removeObserver(listenerTwo)
        viewModel.canSendFail.removeObserver(listenerThree)
        viewModel.getMembershipAndTrainerRx.removeObserver(listenerFour)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.saveButton.setOnClickListener {
            viewModel.saveLanguage()
        }

        viewModel.shouldShowLoadScreen.observe(viewLifecycleOwner, listenerOne)

        viewModel.canSendSuccess.observe(viewLifecycleOwner, listenerTwo)
        viewModel.canSendFail.observe(viewLifecycleOwner, listenerThree)
        viewModel.getMembershipAndTrainerRx.observe(viewLifecycleOwner, listenerFour)
        // The controller is looked up from the created view, so it is only set once onViewCreated
        // runs.
        selectedLanguageIndex = ViewNavigation.findController(view)

        // The loading frame shows at once, before getLanguages starts; listenerOne hides it when
        // the view model reports loading finished.
        binding.loadingFrame.isVisible = true

        viewModel.getLanguages()
    }

    private val listenerOne = Observer<Boolean> {
        binding.loadingFrame.isVisible = it
    }

    /**
     * Resetting the value to null consumes the event so it is not handled again when the observer
     * reattaches. Null values also reach this observer.
     */
    private val listenerTwo = Observer<Any?> {
        viewModel.canSendSuccess.value = null
    }

    /**
     * Same one-shot reset as canSendSuccess, for the failure event.
     */
    private val listenerThree = Observer<Any?> {
        viewModel.canSendFail.value = null
    }

    /**
     * Same one-shot reset, applied to the membership and trainer result.
     */
    private val listenerFour = Observer<Any?> {
        viewModel.getMembershipAndTrainerRx.value = null
    }
}
