package com.zalnerix.healthtest.ui.fragments.VO2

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
import app.healthtest.VO2TestViewModel
import app.databinding.Vo2RecyclerLoadingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.testdata.TestDataListener
import rk.VO2TestFragmentArgs

/**
 * Screen that lists VO2 max test results; it also handles the settings and secondary actions
 * declared by TestDataListener.
 */
class VO2TestFragment : Fragment(), TestDataListener {
    private val viewModel: VO2TestViewModel by viewModel()

    private lateinit var navController: NavController

    private lateinit var binding: Vo2RecyclerLoadingBinding

    private val navArgs by navArgs<VO2TestFragmentArgs>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Kept as one field so the same instance can be passed to removeObserver in onDestroyView; a
     * new lambda there would never match.
     */
    private val stateObserver =
        Observer<State<List<VO2MaxListItem?>>> { res ->
            when (res) {
                is State.Loading -> {
                    onLoadingTitle()
                }
                is State.SuccessCollection<VO2MaxListItem?> -> {
                    onShowSuccess(res.data)
                }
                is State.Error -> {
                    onResultError()
                }
                else -> Unit
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment instance in onCreate, so returning from the back stack with
        // only a new view does not log it again.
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
        // Set before the root is returned so the layout binds the saved position on its first
        // pass.
        binding.position = viewModel.repository.settings.getPosition()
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
        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // while the fragment lives on.
        viewModel.vo2Result.observe(viewLifecycleOwner, stateObserver)
        // Fetches again each time a view is created, including after coming back from settings.
        viewModel.fetchData(requireContext())
    }

    override fun onSettingsAction() {
        // Navigates only while this fragment is the current destination; a repeated tap after
        // navigating away would otherwise fail to resolve the action.
        if (navController.currentDestination?.id == R.id.vO2_fragment) {
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }
}
