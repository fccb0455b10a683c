/*
 * Shows the tracing screen in a recycler layout. onCreateView binds a position read from the view
 * model's settings repository. onViewCreated sets up the list, observes downloadTestData on the
 * view lifecycle and requests the tracing data. Navigation to settings is guarded by the current
 * destination, the secondary action finishes the host activity, and onDestroyView detaches the
 * observer registered in onViewCreated.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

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
import app.testdata.TestDataListener
import app.databinding.RecyclerLoadingBinding
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import app.healthtest.TracingViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TracingFragment : Fragment(), TestDataListener {

    lateinit var binding: RecyclerLoadingBinding

    private lateinit var navController: NavController
    val viewModel by viewModel<TracingViewModel>()

    @JvmField
    val navArgs = navArgs<TracingFragmentArgs>()

    /**
     * The same instance goes to observe and removeObserver; the nullable type lets it accept a
     * null download value.
     */
    private val loadingObserver = Observer<DownloadTestData?> { }

    companion object {
        const val TYPE_CONSTANT = 0
    }

    /**
     * navController is set in onViewCreated, so this callback must not arrive before the view
     * exists.
     */
    override fun onSettingsAction() {
        //controla que la vista actual esta en este fragment para navegar
        if (navController.currentDestination?.id == R.id.tracing_fragment) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_Health_Seguimiento",
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerLoadingBinding.inflate(inflater)
        .also { binding = it }
        .apply { setPosition(viewModel.settingsRepository.index.get()) }.root

    override fun onDestroyView() {
        //removeObservers
        with(receiver = viewModel) {
            downloadTestData.removeObserver(loadingObserver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Obtención del navController
        navController = Navigation.findNavController(view)

        //add recycler layout manager
        with(receiver = binding) {
            // Lets the list skip a relayout when item changes do not alter its own size.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        viewModel.downloadTestData.observe(viewLifecycleOwner, loadingObserver)
        // Requested after observing, so the download data it posts reaches loadingObserver.
        viewModel.requestTracingData()
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }

}
