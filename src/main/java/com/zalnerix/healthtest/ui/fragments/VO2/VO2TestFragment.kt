/*
 * Shows a member's VO2 test history as a list fed by the view model's result stream. onCreate logs
 * an analytics event, onCreateView inflates the layout and passes it the saved settings index, and
 * onViewCreated sets up navigation and the list, subscribes, then asks for the data. The observer
 * sends a null result to the error path and any other result to the header and adapter; both paths
 * hide the loading frame. The header gets this fragment as its TestDataListener, so its settings
 * and secondary actions come back here.
 */
package com.zalnerix.healthtest.ui.fragments.VO2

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
import app.healthtest.V02TestCompleteData
import app.healthtest.VO2TestViewModel
import app.healthtest.adapters.Vo2TestAdapter
import app.databinding.Vo2RecyclerLoadingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.HeaderTestData
import app.testdata.TestDataListener
import rk.VO2TestFragmentArgs

class VO2TestFragment : Fragment(), TestDataListener {
    private val viewModel: VO2TestViewModel by viewModel()

    /**
     * Set in onViewCreated, so a settings action that arrived before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    lateinit var binding: Vo2RecyclerLoadingBinding

    /** The screen's arguments' lazy, as callbacks3 CallbackDispatcher 15 reads it. */
    @JvmField val navArgs: Lazy<VO2TestFragmentArgs> = navArgs<VO2TestFragmentArgs>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Kept as a field so that onDestroyView removes the same instance that onViewCreated
     * registered.
     */
    private val stateObserver =
        Observer<V02TestCompleteData?> { res ->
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
            "View_Health_TestVO2",
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            Vo2RecyclerLoadingBinding.inflate(inflater)
        // The settings index is read once, when the view is created, so a later change shows only
        // after the view is rebuilt.
        binding.setPosition(viewModel.settingsRepository.index.get())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.vo2Result.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Subscribing before the request makes sure that a result posted by requestV02Data reaches
        // the observer.
        viewModel.vo2Result.observe(viewLifecycleOwner, stateObserver)
        viewModel.requestV02Data(requireContext())
    }

    /**
     * Shows the member's VO2 tests (written from the observer that calls it): the loading
     * frame hidden, then the header (the title, the chart of the last tests) and one row per test.
     */
    private fun onShowSuccess(data: V02TestCompleteData) {
        binding.frameLayout.visibility = View.GONE
        // A null title becomes an empty string, and an empty test list passes true so that the
        // header can show its no-tests state.
        val header = HeaderTestData(navArgs.value.title ?: "", this, data.vO2TestData.isEmpty(), data.lineChartData)
        binding.recyclerView.adapter = Vo2TestAdapter(header, data.vO2TestData)
    }

    /** A failed load (written from the observer): the loading frame hidden, the generic error shown. */
    private fun onResultError() {
        binding.frameLayout.visibility = View.GONE
        Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
    }

    override fun onSettingsAction() {
        // Navigating only while this fragment is the current destination stops a repeated tap from
        // asking NavController for an action the next screen lacks, which it would reject with an
        // exception.
        if (navController.currentDestination?.id == R.id.vO2_fragment) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onSecondaryAction() {
        // Closes the hosting activity when one is attached and does nothing otherwise.
        activity?.finish()
    }
}
