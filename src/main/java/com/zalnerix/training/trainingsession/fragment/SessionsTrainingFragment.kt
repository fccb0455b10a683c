/*
 * Lists a member's workout sessions and opens the training list for a tapped one. Each onResume
 * shows the loading frame and asks the view model for sessions; pull-to-refresh asks again.
 * sessionsObserver hides the loading frame, stops the refresh spinner and, on a non-null
 * SessionResume, builds a new adapter. Taps go through sessionListener, which looks the session up
 * in viewModel.sessionsResume by position, so that list and the adapter's rows must line up.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import addreplace.adapter.WorkoutResumeAdapter
import trainingsession.addreplace.SessionsTrainingViewModel
import app.training.view.SelectionListener
import binding.SessionListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionsTrainingFragment : Fragment() {

    val viewModel: SessionsTrainingViewModel by viewModel()

    lateinit var binding: SessionListBinding
    internal lateinit var sessionsFactory: WorkoutResumeAdapter
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SessionListBinding.inflate(layoutInflater)
        // colorFlow is read once here, so a later change to it does not reach this view until it
        // is recreated.
        binding.setVisibility(viewModel.settingsRepository.colorFlow.value)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.sessionsResumeLiveData.observe(viewLifecycleOwner, sessionsObserver)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.sessionRequest()
        }
        // The value stored by setVisibility in onCreateView is reused as the refresh spinner's
        // colour.
        binding.swipeRefresh.setColorSchemeColors(binding.visibility)
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen hides the list and reloads it, so the loading frame stays up
        // until sessionsObserver runs.
        binding.recyclerView.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.sessionRequest()
    }

    override fun onDestroyView() {
        viewModel.sessionsResumeLiveData.removeObserver(sessionsObserver)
        super.onDestroyView()
    }

    /**
     * This property is set when the fragment is constructed, so it already exists when
     * onViewCreated registers it.
     */
    private val sessionsObserver = Observer<SessionResume?> {
        binding.frameLoading.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        // null: the request failed (SessionsTrainingViewModel); the list stays as it was.
        it ?: return@Observer
        // Each emission replaces the adapter rather than updating it, and the date format comes
        // from the current regional settings.
        sessionsFactory = WorkoutResumeAdapter(it.memberWorkoutResume, it.memberWorkoutSessions, sessionListener,
            viewModel.settingsRepository.getRegionalSettings().date, null)
        binding.recyclerView.adapter = sessionsFactory
    }

    @JvmField val sessionListener: SelectionListener = object : SelectionListener {
        override fun onPositionSelected(position: Int) {
            // This reads viewModel.sessionsResume, not the observed value, so position indexes its
            // memberWorkoutSessions.
            val resume = viewModel.sessionsResume.memberWorkoutResume
            val session: MemberWorkoutSession =
                viewModel.sessionsResume.memberWorkoutSessions[position]
            try {
                val controller = navController
                // For example, numberSession 3 fills the placeholder of txt_sessions_enumerator.
                val title = getString(R.string.txt_sessions_enumerator, session.numberSession)
                val subtitle = getString(R.string.txt_my_routine)
                // Navigate only when the current destination offers this action
                if (controller.currentDestination?.getAction(R.id.navigate_to_training_list) != null) {
                    // The bundle keys are the argument names the destination receives, so renaming
                    // one changes what it gets.
                    controller.navigate(
                        R.id.navigate_to_training_list,
                        bundleOf(
                            "title" to title,
                            "subtitle" to subtitle,
                            "objective" to resume.goal,
                            "urlWorkout" to resume.urlImageGoal,
                            "numberWeek" to session.numberSessionWeek,
                            "numberDay" to session.numberSessionDay,
                        )
                    )
                }
            } catch (e: Exception) {
                // A failure from getString or navigate is recorded, and the tap then does nothing
                // visible.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun onRetry() {
            // activity is null when the fragment is detached, and then nothing happens.
            activity?.finish()
        }
    }

    companion object {
        /** Read by the dispatchers' case for this fragment (ClickRouter, ViewClickListener, WorkoutEventListener). */
        const val DEFAULT_INDEX = 0
    }
}
