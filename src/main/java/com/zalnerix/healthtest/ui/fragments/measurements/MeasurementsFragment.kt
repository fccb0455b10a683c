/*
 * Runs the measurements screen with the same lifecycle as the other test screens. It logs an
 * analytics view event and binds progress from the settings index. It observes the view model's UI
 * state through one stored observer and requests the measurement data once the view exists. Each
 * emitted value, which may be null, is passed together with this fragment to uiMeasurementsState.
 * A selected value is used as an index into measurementsByType, and the matching entry is handed
 * to onTypeUpdate.
 */
package com.zalnerix.healthtest.ui.fragments.measurements

import app.healthtest.adapters.MeasurementsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.MeasurementsInfoBinding
import app.healthtest.MeasurementsCompleteData
import app.healthtest.MeasurementsViewModel
import measurementsargs.MeasurementsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TypedTestDataListener

class MeasurementsFragment : Fragment(), TypedTestDataListener<Any> {

    val viewModel: MeasurementsViewModel by viewModel()
    /** The arguments' lazy, as callbacks3 CallbackDispatcher 16 reads it. */
    @JvmField val argsViewModelLazy: Lazy<MeasurementsArgs> = navArgs<MeasurementsArgs>()
    /**
     * Delegates to the same Lazy as the field above, so both read one navArgs instance.
     */
    val args: MeasurementsArgs by argsViewModelLazy
    lateinit var binding: MeasurementsInfoBinding
    lateinit var navController: NavController
    /**
     * Stored in a field so onDestroyView can remove exactly the instance registered in
     * onViewCreated.
     */
    private val observer = Observer<MeasurementsCompleteData?> {
        uiMeasurementsState(this, it)
    }
    lateinit var adapter: MeasurementsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Mediciones", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MeasurementsInfoBinding.inflate(inflater)
        binding.setProgress(viewModel.settingsRepository.index.get())
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before the view goes, because LiveData rejects the same observer instance under
        // the new viewLifecycleOwner.
        viewModel.uiState.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        viewModel.uiState.observe(
            viewLifecycleOwner,
            observer
        )
        // Runs after observe, so whatever state the fetch publishes reaches the observer.
        viewModel.fetchDataMeasurements(requireContext())
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }

    override fun onNavigateToSettings() {
        navController.currentDestination?.apply {
            // Guarded so settings is opened only while this screen is current, since navigate
            // throws when the action isn't reachable from another destination.
            if (R.id.measurements_fragment == id)
                navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onValueSelected(value: Any) {
        // Any non-Number throws ClassCastException. toInt truncates, so a Double of 2.7 gives
        // index 2.
        val index = (value as Number).toInt()
        val context = requireContext()
        val mutData = viewModel.measurementsByType[index]
        // No entry for the index means no update, so an unknown index is ignored.
        if (mutData != null) {
            viewModel.onTypeUpdate(index, mutData, context)
        }
    }

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val REQUEST_FLAG = 0
    }
}
