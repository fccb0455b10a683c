package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.databinding2.LanguageListBinding
import app.settings.language.LanguageAdapter
import app.settings.viewmodel.ChangeLanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment : Fragment() {

    val viewModel: ChangeLanguageViewModel by viewModel()

    @JvmField
    var languageAdapter: LanguageAdapter? = null

    @JvmField
    var navController: NavController? = null

    lateinit var binding: LanguageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = LanguageListBinding.inflate(layoutInflater).apply {
            setPrimaryValue(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
            setSecondaryValue(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.shouldShowLoadScreen.removeObserver(listenerOne)
        viewModel.saveResult.removeObserver(listenerTwo)
        viewModel.errorMessage.removeObserver(listenerThree)
        viewModel.languageList.removeObserver(listenerFour)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.saveButton.setOnClickListener {
            viewModel.saveLanguage()
        }

        viewModel.shouldShowLoadScreen.observe(viewLifecycleOwner, listenerOne)

        viewModel.saveResult.observe(viewLifecycleOwner, listenerTwo)
        viewModel.errorMessage.observe(viewLifecycleOwner, listenerThree)
        viewModel.languageList.observe(viewLifecycleOwner, listenerFour)
        // The controller is looked up from the created view, so it is only set once onViewCreated
        // runs.
        navController = Navigation.findNavController(view)

        // The loading frame shows at once, before getLanguages starts; listenerOne hides it when
        // the view model reports loading finished.
        binding.loadingFrame.isVisible = true

        viewModel.requestLanguageList()
    }

    private val listenerOne = Observer<Boolean> {
        binding.loadingFrame.isVisible = it
    }

    /**
     * Resetting the value to null consumes the event so it is not handled again when the observer
     * reattaches. The null set here also reaches this observer, which then leaves it (setting it
     * again would deliver it again, without end).
     */
    private val listenerTwo = Observer<Any?> {
        if (it != null) viewModel.saveResult.value = null
    }

    /**
     * Same one-shot reset as saveResult, for the error message.
     */
    private val listenerThree = Observer<Any?> {
        if (it != null) viewModel.errorMessage.value = null
    }

    /**
     * The list goes to the adapter (app.callbacks2.FragmentCallback 24), then the same one-shot
     * reset is applied to the language list.
     */
    private val listenerFour = Observer<Any?> {
        if (it != null) {
            languageListObserver.onChanged(it)
            viewModel.languageList.value = null
        }
    }

    private val languageListObserver = app.callbacks2.FragmentCallback(24, this)

    companion object {
        const val DEFAULT_STATE = 0
    }
}
