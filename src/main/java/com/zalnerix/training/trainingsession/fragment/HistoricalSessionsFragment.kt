/*
 * Shows the past sessions of one exercise within a workout. onCreateView inflates the binding and
 * sets its text colour from the repository. onViewCreated takes the NavController, wires the back
 * button and sets the title. It then starts observing historicalSessions and asks the view model
 * to load them for the idWorkoutHeader and idExercise from the navigation arguments. The observer
 * is created once with the fragment and is removed in onDestroyView.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.CallbackDispatcher
import com.proyecto.elcomplex.tgcustom.R
import binding.AbstractSessionHistoryBinding
import app.training.navigation.FragmentClickListener
import trainingsession.navigation.HistoricalSessionsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingsession.addreplace.HistoricalSessionsViewModel

class HistoricalSessionsFragment : Fragment() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val viewModel: HistoricalSessionsViewModel by viewModel()
    val args: HistoricalSessionsFragmentArgs by navArgs()
    lateinit var binding: AbstractSessionHistoryBinding
    /**
     * Assigned at the start of onViewCreated from the created view, so it is unset until the view
     * exists.
     */
    lateinit var navController: NavController

    /**
     * A single instance that lives as long as the fragment, so removing it in onDestroyView
     * detaches the exact observer that onViewCreated added.
     */
    private val sessionsObserver = CallbackDispatcher(4, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractSessionHistoryBinding.inflate(layoutInflater)
        binding.setTextColor(viewModel.settingsRepository.colors.getPrimary())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.historicalSessions.removeObserver(sessionsObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.backButton.setOnClickListener(
            FragmentClickListener(
                4,
                this
            )
        )
        binding.toolbar.setTitle(getString(R.string.txt_historical))
        // Observation is set up before getHistoricalSessions is called for this exercise, so the
        // observer is registered by the time the load is requested.
        viewModel.historicalSessions.observe(viewLifecycleOwner, sessionsObserver)
        val idWorkoutHeader = args.exercise.idWorkoutHeader
        val idExercise = args.exercise.idExercise
        viewModel.getHistoricalSessions(
            idWorkoutHeader,
            idExercise
        )
    }
}
