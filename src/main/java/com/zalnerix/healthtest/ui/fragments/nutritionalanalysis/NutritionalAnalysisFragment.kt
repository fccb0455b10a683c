/*
 * Shows the nutritional analysis screen. When the view is created, it registers an observer on the
 * view model's download result and then requests the nutritional analysis data. When the result is
 * non-null, the observer swaps the placeholder block index for the navigation argument's. It then
 * passes every emission, null included, to a CallbackDispatcher built with 13 and this fragment.
 * showNutritionalTestData opens a given path in a Custom Tab tinted with the theme's primary
 * colour. As a TestDataListener, the fragment navigates to settings only while it is the current
 * destination and finishes its activity on the secondary action.
 */
package com.zalnerix.healthtest.ui.fragments.nutritionalanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.NutritionalAnalysisBindingBase
import app.healthtest.NutritionalAnalysisViewModel
import nutrition.NutritionalAnalysisArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TestDataListener
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

internal class NutritionalAnalysisFragment : Fragment(), TestDataListener {

    lateinit var binding: NutritionalAnalysisBindingBase
    private val viewModel by viewModel<NutritionalAnalysisViewModel>()
    val args by navArgs<NutritionalAnalysisArgs>()
    private lateinit var navController: NavController

    /**
     * Only a loaded list of reports updates the screen; a failure (null) leaves it unchanged.
     */
    private val observer = Observer<DownloadTestData?> {
        if (it != null) {
            // A blockIndex of 0 is shown as 1, replacing the placeholder set in onCreateView.
            binding.index = args.blockIndex + 1
        }
        // the reports' list with its download rows (app.callbacks2.CallbackDispatcher 13)
        listObserver.onChanged(it)
    }

    /**
     * Declared after observer, whose lambda only reads this field when it runs after construction,
     * so the field is initialized by then.
     */
    private val listObserver = app.callbacks2.CallbackDispatcher(13, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_AnalisisNutricional", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NutritionalAnalysisBindingBase.inflate(inflater)
        // Placeholder index from the settings repository, kept until a non-null result arrives.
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
        viewModel.requestNutritionalAnalysisData()
    }

    override fun onSettingsAction() {
        // Only navigate while this fragment is the current destination
        val currentDestinationId =
            navController.currentDestination?.id
        // Navigating with an action not defined from another destination would throw, so a tap
        // made after leaving this screen is ignored.
        if (currentDestinationId == R.id.nutritional_analysis_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    /**
     * A report's download row (app.callbacks2.CallbackDispatcher case 13 hands it to the reports'
     * list): the report opens in a browser tab in the centre's colour, or a toast says no browser can.
     */
    fun showNutritionalTestData(filePath: String) {
        // requireContext sits outside the try, so calling this while detached throws instead of
        // showing the toast.
        val context = requireContext()
        try {
            // toArgb turns the theme's Compose Color into the Int that the builder takes.
            CustomTabsIntent.Builder()
                .setToolbarColor(viewModel.settingsRepository.appTheme.primaryColor().toArgb())
                .build()
                .launchUrl(context, Uri.parse(filePath))
        } catch (e: Exception) {
            // launchUrl throws when no app can open the URI, and any other exception in the launch
            // ends in the same toast.
            Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show()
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
