/*
 * Shows onboarding tasks in a RecyclerView, either straight from the navigation argument array or,
 * when that is null or empty, from the view model after requestBraveVanActions. Two observers
 * bound to the view lifecycle swap the progress frame for the content: one when a non-empty task
 * list arrives, one when any completion percent arrives. setupTaskList needs binding from
 * onCreateView and navController from onViewCreated, so it must not run earlier. The header leaves
 * the screen by navigating up, while the button and title both ask for the actions again.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InductionTaskAdapter
import app.induction.AssistantListBindingBase
import app.induction2.BraveVanListFragmentArgs
import app.induction3.BraveVanListViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class BraveVanListFragment : Fragment() {
    val viewModel: BraveVanListViewModel by viewModel()
    lateinit var binding: AssistantListBindingBase
    private val args: BraveVanListFragmentArgs by navArgs()
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen event once per fragment creation, not per view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(VIEW_KEY, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistantListBindingBase.inflate(layoutInflater)
        // textColor is stored on the binding because setupTaskList later hands it to the adapter.
        binding.textColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
        binding.buttonTint = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches both observers before the view goes, so neither keeps updating this binding
        // afterwards.
        viewModel.onBoardingTasks.removeObserver(listObserver)
        viewModel.completionPercent.removeObserver(messageObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.assistantHeader.setOnClickLeftListener {
            navController.navigateUp()
        }
        binding.button.setOnClickListener {
            viewModel.requestBraveVanActions()
        }
        binding.title.setOnClickListener {
            viewModel.requestBraveVanActions()
        }
        viewModel.onBoardingTasks.observe(viewLifecycleOwner, listObserver)
        viewModel.completionPercent.observe(viewLifecycleOwner, messageObserver)
        // A non-empty array is shown at once with a fade-in; null or empty falls through to a
        // fresh request, e.g. zero tasks leaves the progress frame up until listObserver gets
        // data.
        args.onBoardingTaskList?.let { tasks ->
            if (tasks.isNotEmpty()) {
                setupTaskList(tasks)
                binding.apply {
                    progressFrame.visibility = View.GONE
                    with(contentLayout) {
                        startAnimation(
                            AnimationUtils.loadAnimation(context, R.anim.anim_fade_in)
                        )
                        visibility = View.VISIBLE
                    }
                }
            } else {
                viewModel.requestBraveVanActions()
            }
        } ?: run {
            viewModel.requestBraveVanActions()
        }
    }

    private val listObserver = Observer { listResult: List<OnBoardingTask>? ->
        if (listResult != null && listResult.isNotEmpty()) {
            setupTaskList(listResult.toTypedArray())
            with(binding) {
                progressFrame.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The outcome of leaving the assistant (its confirmation, BraveVanListClickListener): done, the
     * assistant closes; refused, the generic error is shown and the list stays.
     */
    fun updateViewsForActionCompleted(completed: Boolean) {
        if (completed) {
            // activity is null once the fragment is detached, in which case nothing is finished.
            activity?.finish()
        } else {
            android.widget.Toast.makeText(context, R.string.txt_generic_error_message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    fun setupTaskList(tasks: Array<OnBoardingTask>) {
        // Builds a new adapter on each call, replacing any earlier one, so repeated results do not
        // stack.
        val adapter = InductionTaskAdapter(
            tasks,
            navController,
            viewModel.settingsRepository.getRegionalSettings().date,
            viewModel.settingsRepository.getCenterSettings(),
            binding.textColor
        )
        binding.recyclerView.adapter = adapter
    }

    private val messageObserver = Observer { message: Int? ->
        if (message != null) {
            binding.progressFrame.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Event name logged in onCreate.
         */
        private const val VIEW_KEY = "View_InductionTaskList"

        /** Read by the dispatchers' case for this fragment (ViewClickDispatcher 12, ClickRouter 0). */
        const val DEFAULT_POSITION = 0
    }
}
