/*
 * Shows one download button that calls the view model's onDataDownload, and writes the view
 * model's result onto the binding's originResult. The observer is held in a property so the same
 * instance is registered in onViewCreated and removed in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding2.ButtonSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DataDownloadSettingsViewModel
import viewmodels.InitialState

class DataDownloadSettingsFragment : Fragment() {

    val dataDownloadViewModel: DataDownloadSettingsViewModel by viewModel()
    lateinit var binding: ButtonSettingsBinding
    /** Closes the screen, as its back button does (the download's result dialog). */
    fun dismiss() { findNavController().navigateUp() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ButtonSettingsBinding.inflate(layoutInflater).apply {
        // Set before the block returns, so the observer and the listeners can use binding once the
        // view exists.
        binding = this
        primaryValue = dataDownloadViewModel.settingsRepository.customAppRepository.getPrimaryColor()
        secondaryValue = dataDownloadViewModel.settingsRepository.customAppRepository.getButtonTextColor()
    }.root

    override fun onDestroyView() {
        // Removal matches by identity, which works only because the observer property is the exact
        // instance passed to observe.
        dataDownloadViewModel.result.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Registered with viewLifecycleOwner, so LiveData also drops it when the view's lifecycle
        // is destroyed.
        dataDownloadViewModel.result.observe(viewLifecycleOwner, observer)
        binding.downloadButton.setOnClickListener {
            dataDownloadViewModel.onDataDownload()
        }
    }

    /**
     * Results other than InitialState match no branch and leave the binding unchanged.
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
