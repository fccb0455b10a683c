/*
 * A screen that logs an analytics view event once created, shows its content in a vertical
 * recycler view and asks the view model for test data as soon as the view exists. Any value the
 * view model then publishes on parQResult closes the host activity. The observer is registered
 * before the request is made and is removed when the view is destroyed. A settings action moves to
 * the settings destination only while this fragment is the current destination.
 */
package com.zalnerix.healthtest.ui.fragments.parq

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
import app.databinding.ParQBindingBase
import app.testdata.TestDataListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import parqargs.ParQFragmentArgs
import app.healthtest.ParQViewModel
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData

class ParQFragment : Fragment(), TestDataListener {
    private val viewModel by viewModel<ParQViewModel>()
    private lateinit var navController: NavController
    private val navArgs by navArgs<ParQFragmentArgs>()
    /**
     * Whatever arrives, a result or null, ends the activity; one field instance lets onDestroyView
     * remove exactly what onViewCreated added.
     */
    private val observer = Observer<PARQ11TestData?> {
        activity?.finish()
    }
    private lateinit var binding: ParQBindingBase

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sits in onCreate, so the event is logged once per fragment instance, not again each time
        // the view is rebuilt.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Parq", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParQBindingBase.inflate(inflater)
        // The index is read at each inflation, so a recreated view picks up the value stored at
        // that moment.
        binding.index = viewModel.settingsRepository.index.get()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the same observer instance before the superclass tears the view down.
        viewModel.parQResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Observing first means a result produced by the request below has a listener waiting.
        viewModel.parQResult.observe(viewLifecycleOwner, observer)
        viewModel.requestParQTest()
    }

    /**
     * Closes the host activity without waiting for a result.
     */
    override fun onSecondaryAction() {
        activity?.finish()
    }

    override fun onSettingsAction() {
        // NavController throws if an action id is unknown at the current destination, so a
        // repeated tap after leaving this screen is ignored.
        if (navController.currentDestination?.id == R.id.parq_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }
}
