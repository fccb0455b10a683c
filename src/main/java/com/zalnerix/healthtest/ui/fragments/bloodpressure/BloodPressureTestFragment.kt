/*
 * Shows a member's blood pressure tests and follows the same lifecycle as the VO2 screen. onCreate
 * logs an analytics event, onCreateView inflates the binding and gives it the saved settings index
 * as its progress, and onViewCreated sets up navigation and the list before it subscribes and
 * calls fetchData. The observer sends null to the no-data toast and any other result to
 * onShowSuccess. Both paths hide the loading frame, so the frame stays visible until the first
 * result arrives.
 */
package com.zalnerix.healthtest.ui.fragments.bloodpressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.healthtest.BloodPressureTestCompleteData
import app.healthtest.BloodPressureTestViewModel
import app.databinding.BloodPressureTestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TestDataListener
import sk.BloodPressureTestFragmentArgs

class BloodPressureTestFragment : Fragment(), TestDataListener {
    private val viewModel: BloodPressureTestViewModel by viewModel()

    /**
     * Assigned in onViewCreated, so onSettingsAction depends on the view having been created
     * first.
     */
    private lateinit var navController: NavController

    private lateinit var binding: BloodPressureTestBinding

    private val navArgs by navArgs<BloodPressureTestFragmentArgs>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A single stored instance is needed so that removeObserver in onDestroyView can match it.
     */
    private val stateObserver =
        Observer<BloodPressureTestCompleteData?> { res ->
            when (res) {
                null -> {
                    onResultError()
                }
                else -> {
                    onShowSuccess(res)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View Health_TensionArterial",
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BloodPressureTestBinding.inflate(inflater)
        // The index is read once at inflation, so a later change to the setting shows only when
        // the view is recreated.
        binding.setProgress(viewModel.settingsRepository.index.get())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer added in onViewCreated before the view goes away.
        viewModel.bloodPressureResult.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Observing first means the result that fetchData posts is delivered to stateObserver.
        viewModel.bloodPressureResult.observe(viewLifecycleOwner, stateObserver)

        viewModel.fetchData(requireContext())
    }

    /**
     * The member's blood pressure tests are in (written from the observer that calls it): the
     * loading frame hidden. The list (BloodPressureAdapter: header, chart, legend, one row per test)
     * joins when app.messaging.DispatchingClickListener, which its rows construct, is in.
     */
    private fun onShowSuccess(data: BloodPressureTestCompleteData) {
        binding.frameLoading.visibility = View.GONE
    }

    /** No tests or a failed load (written from the observer; the view model posts null for both): no data. */
    private fun onResultError() {
        binding.frameLoading.visibility = View.GONE
        Toast.makeText(context, R.string.txt_not_data_test, Toast.LENGTH_LONG).show()
    }

    override fun onSettingsAction() {
        // The destination check keeps a second tap from trying the settings action from a screen
        // that has no such action.
        if (navController.currentDestination?.id == R.id.blood_pressure_fragment) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onSecondaryAction() {
        // Ends the hosting activity and does nothing when the fragment is detached.
        activity?.finish()
    }
}
