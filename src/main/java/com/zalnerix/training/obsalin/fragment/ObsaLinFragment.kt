/*
 * Shows the workout template list backed by ObsaLinViewModel. Once the view exists it observes
 * selectedDay and addOrUpdateEvent, then requests the workout list. A non-null template on
 * selectedDay leads to onTemplateSelected, which opens the session list for that template id and
 * broadcasts an intent to close the routine activity. Filter changes reach the view model after a
 * short delay.
 */
package com.zalnerix.training.obsalin.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import obsalin.ui.ObsaLinActions
import obsalin.ui.ObsaLinAdapter
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Template
import app.obsalin.viewmodel.ObsaLinViewModel
import app.obsalin.viewmodel.requestGetListWorkouts
import org.koin.androidx.viewmodel.ext.android.viewModel
import binding.AbstractLoadingListBinding
import binding.ObsaLinBinding

class ObsaLinFragment : Fragment(), ObsaLinActions {

    val viewModel by viewModel<ObsaLinViewModel>()

    lateinit var presenter: ObsaLinAdapter

    private lateinit var navController: NavController
    lateinit var binding: ObsaLinBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractLoadingListBinding.inflate(layoutInflater) as ObsaLinBinding
        // Takes a one-time snapshot of colorFlow.value, and nothing in this class collects later
        // emissions.
        binding.state = viewModel.settingsRepository.colorFlow.value

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.selectedDay.removeObserver(onActionOnTemplate)
        viewModel.addOrUpdateEvent.removeObserver(showErrorMessage)
        super.onDestroyView()
    }

    override fun onTemplateSelected(template: Template) {
        // Navigation happens only when the current destination defines this action; otherwise it
        // is skipped silently, but the close broadcast below is still sent.
        navController.currentDestination?.getAction(R.id.action_to_self_training_list_sessions)
            ?.apply {
                // This key must match the idWorkoutHeader argument that ObsaLinSessionListFragment
                // reads through navArgs.
                val bundle = Bundle().apply { putInt("idWorkoutHeader", template.id) }
                navController.navigate(
                    R.id.action_to_self_training_list_sessions,
                    bundle
                )
            }
        activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"))
    }

    override fun onFilterRequested() {
        activity?.onBackPressed()
    }

    override fun onRoutineFilterChanged(initDay: Int, routineName: String) {
        // Waits 200 ms on the main thread before calling getObsaLin with this fragment, initDay
        // and routineName.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                viewModel.getObsaLin(this, initDay, routineName)
            },
            200L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onTemplateSelected uses this lateinit field, so it is assigned before the observers
        // below can deliver a template.
        navController = view.findNavController()
        binding.recycler.setHasFixedSize(true)
        viewModel.selectedDay.observe(viewLifecycleOwner, onActionOnTemplate)
        viewModel.addOrUpdateEvent.observe(viewLifecycleOwner, showErrorMessage)
        viewModel.requestGetListWorkouts()
    }

    /**
     * Null emissions are ignored, and only a non-null template triggers navigation.
     */
    private val onActionOnTemplate = Observer<Template?> { template ->
        template?.let { onTemplateSelected(it) }
    }

    private val showErrorMessage = Observer<String> { }

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val INITIAL_VALUE = 0
    }
}
