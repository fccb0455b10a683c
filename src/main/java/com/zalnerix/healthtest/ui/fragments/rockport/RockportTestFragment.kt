/*
 * A screen that logs its own analytics view event, lists its content in a vertical recycler view
 * and loads Rockport test data from the view model through a Context. Control runs from
 * onViewCreated, which attaches the result observer and then starts the load, to the observer,
 * which finishes the host activity on any emission. onDestroyView detaches that observer, so the
 * view model holds no reference to it once the view is gone. Settings navigation is guarded by the
 * current destination id, and the secondary action closes the activity directly.
 */
package com.zalnerix.healthtest.ui.fragments.rockport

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.RockportTestBindingBase
import app.testdata.TestDataListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import rockportargs.RockportTestFragmentArgs
import app.healthtest.RockportTestCompleteData
import app.healthtest.RockportTestViewModel

class RockportTestFragment : Fragment(), TestDataListener {
    private val viewModel by viewModel<RockportTestViewModel>()
    private lateinit var navController: NavController
    val navArgs by navArgs<RockportTestFragmentArgs>()
    /**
     * Any emitted value, a result or null, finishes the host activity. The single instance is what
     * onDestroyView removes.
     */
    private val observer = Observer<RockportTestCompleteData?> {
        activity?.finish()
    }
    lateinit var binding: RockportTestBindingBase

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged from onCreate, so a configuration change that only rebuilds the view does not log
        // the event again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_RockPort", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RockportTestBindingBase.inflate(inflater)
        // Fetched fresh on every inflation, the binding shows whatever index the settings
        // repository holds when the view is created.
        binding.index = viewModel.settingsRepository.index.get()
        return binding.root
    }

    override fun onDestroyView() {
        // Removal happens before super.onDestroyView so the observer is gone while the view is
        // still being torn down.
        viewModel.rockportResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The observer is attached before the load starts, so a result posted by that call reaches
        // it.
        viewModel.rockportResult.observe(viewLifecycleOwner, observer)
        // requireContext is safe to call here because onViewCreated only runs while the fragment
        // is attached.
        viewModel.getRockportTestData(requireContext())
    }

    /**
     * Ends the host activity, the same outcome a result would produce.
     */
    override fun onSecondaryAction() {
        activity?.finish()
    }

    override fun onSettingsAction() {
        // Navigating only from rockport_fragment avoids the exception NavController raises when
        // nav_to_settings is not an action of the current destination.
        if (navController.currentDestination?.id == R.id.rockport_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }
}
