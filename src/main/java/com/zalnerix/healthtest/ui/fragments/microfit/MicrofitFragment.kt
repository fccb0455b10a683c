/*
 * Shows the Microfit reports list. When the view is created, it registers an observer on the view
 * model's download result and then asks the view model for the Microfit data. When the observer
 * gets a non-null list, it swaps the placeholder block index for the navigation argument's, hides
 * the loading frame and installs a DownloadsAdapter built from a header, the list and a browser
 * opener. As the header's listener, the fragment opens settings on the settings action and
 * finishes the host activity on the secondary action.
 */
package com.zalnerix.healthtest.ui.fragments.microfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.MicrofitBindingBase
import app.healthtest.DownloadTestViewModel
import microfit.MicrofitArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TestDataListener
import app.testdata.HeaderTestData
import app.healthtest.adapters.DownloadsAdapter
import ui.microfit.MicrofitBrowserOpener
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

internal class MicrofitFragment : Fragment(), TestDataListener {

    /**
     * Set in onCreateView and read by the observer, which is only registered in onViewCreated, so
     * the binding already exists when data arrives.
     */
    private lateinit var binding: MicrofitBindingBase
    val viewModel by viewModel<DownloadTestViewModel>()
    private val args by navArgs<MicrofitArgs>()
    private lateinit var navController: NavController

    /**
     * Only a loaded list of reports updates the screen; a failure (null) leaves it unchanged.
     */
    private val observer = Observer<DownloadTestData?> {
        if (it != null) {
            // Replaces the placeholder set in onCreateView: a blockIndex of 2 is shown as 3.
            binding.index = args.blockIndex + 1
            // the reports' list with its download rows, opened in a browser tab (MicrofitBrowserOpener)
            binding.loadingFrame.visibility = View.GONE
            // A fresh adapter is built on every non-null emission, and the header's empty flag is
            // true when the list has no entries.
            binding.recyclerView.adapter = DownloadsAdapter(
                HeaderTestData(args.title.orEmpty(), this, it.isEmpty(), null), it, MicrofitBrowserOpener(this), binding.boundIndex
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Microfit", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MicrofitBindingBase.inflate(inflater)
        // Placeholder index from the settings repository, shown until the first non-null result
        // arrives.
        binding.index = viewModel.settingsRepository.index.get()
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the observe call in onViewCreated, so each view holds one registration and a
        // recreated view registers again.
        viewModel.downloadTestResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        val viewManagerServices = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = viewManagerServices
        viewModel.downloadTestResult.observe(viewLifecycleOwner, observer)
        // The observer is attached before the request, so the result of this request reaches it.
        viewModel.requestMicrofitData()
    }

    override fun onSettingsAction() {
        // Only navigate while this fragment is the current destination
        val currentDestinationId =
            navController.currentDestination?.id
        // Navigating with an action not defined from another destination would throw, and a
        // repeated tap after the first navigation is ignored.
        if (currentDestinationId == R.id.microfit_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onSecondaryAction() {
        // The activity is null once the fragment is detached, and then nothing happens.
        activity?.finish()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
