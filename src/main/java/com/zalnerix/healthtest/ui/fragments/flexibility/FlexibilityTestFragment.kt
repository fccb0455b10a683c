/*
 * Runs the flexibility test screen. On creation it logs a view event to Firebase Analytics, then
 * inflates a binding whose progress is read from the settings repository's index. Once the view
 * exists it sets up the list and registers one shared observer on the view model's flexibility
 * result before asking the view model to load the data. Its listener callbacks close the host
 * activity or open settings.
 */
package com.zalnerix.healthtest.ui.fragments.flexibility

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
import app.databinding.FlexibilityTestBinding
import flexibilityargs.FlexibilityTestArgs
import app.healthtest.FlexibilityTestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TestDataListener
import ui.callbacks.CallbackDispatcher

class FlexibilityTestFragment : Fragment(), TestDataListener {

    companion object {
        const val REQUEST_FLAG = 0
    }

    lateinit var binding: FlexibilityTestBinding
    val viewModel: FlexibilityTestViewModel by viewModel()
    val args: FlexibilityTestArgs by navArgs()
    lateinit var navController: NavController
    /**
     * Kept as a single instance so onDestroyView removes the same observer that onViewCreated
     * registered.
     */
    private val observer: Observer<Any?> = CallbackDispatcher(20, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Flexibilidad", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FlexibilityTestBinding.inflate(inflater)
        // Read once at inflation, so a later change to the index is not shown until the view is
        // recreated.
        binding.setProgress(viewModel.settingsRepository.index.get())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here lets the next onViewCreated register this same instance under a new
        // viewLifecycleOwner, which LiveData refuses while the instance is still bound to another
        // owner.
        viewModel.flexibilityResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.rvFlexibilityTest.setHasFixedSize(true)
        binding.rvFlexibilityTest.layoutManager = LinearLayoutManager(context)
        viewModel.flexibilityResult.observe(
            viewLifecycleOwner,
            observer
        )
        // The observer is registered before this request, so a result the request publishes
        // reaches it once the view is started.
        viewModel.requestFlexibilityData(requireContext())
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }

    override fun onSettingsAction() {
        // navigate throws IllegalArgumentException if the action can't be resolved from the
        // current destination, so it is called only while this screen is current. A repeated tap
        // after leaving therefore does nothing.
        navController.currentDestination?.apply {
            if (R.id.flexibility_fragment == id)
                navController.navigate(R.id.nav_to_settings, null)
        }
    }
}
