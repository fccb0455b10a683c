package com.zalnerix.healthtest.ui.fragments.cooper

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
import app.callbacks2.CallbackDispatcher
import app.databinding.CooperTestBinding
import app.healthtest.CooperTestViewModel
import app.testdata.TestDataListener
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Cooper test screen (written from its caller, app.callbacks2.CallbackDispatcher case 12,
 * which is its results' observer and reads binding, args and viewModel; laid out as the other
 * health test screens): the loading frame, then the tests' list (CooperTestAdapter).
 */
class CooperTestFragment : Fragment(), TestDataListener {

    lateinit var binding: CooperTestBinding
    val viewModel: CooperTestViewModel by viewModel()
    val args: CooperTestFragmentArgs by navArgs()
    private lateinit var navController: NavController

    /** One instance, so onDestroyView removes the observer onViewCreated registered. */
    private val observer: Observer<Any?> = CallbackDispatcher(12, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CooperTestBinding.inflate(inflater)
        binding.setProgress(viewModel.settingsRepository.index.get())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.rvCooperTest.setHasFixedSize(true)
        binding.rvCooperTest.layoutManager = LinearLayoutManager(context)
        viewModel.resultEvent.observe(viewLifecycleOwner, observer)
        viewModel.getCooperTestData(requireContext())
    }

    override fun onDestroyView() {
        viewModel.resultEvent.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }

    override fun onSettingsAction() {
        if (navController.currentDestination?.id == R.id.cooper_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }
}
