/*
 * Lists the sessions of one workout, chosen by the idWorkoutHeader navigation argument, and lets
 * the user assign it as a training plan. Observers on both view models are attached in
 * onViewCreated. Each later onResume resets the screen to its placeholder frame and requests the
 * sessions, so the observers exist before data is asked for. When sessions arrive, the placeholder
 * gives way to the list. Non-blank error messages become toasts, and a blank one closes the
 * screen.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ObsaLinSessionClickListener
import app.callbacks.ObsaLinSessionListFragmentArgs
import app.callbacks.displayPreferences
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import obsalin.ui.RoutineSessionsAdapter
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.ObsaLinViewModel
import app.obsalin.viewmodel.requestTrainingDataWithId
import org.koin.androidx.viewmodel.ext.android.viewModel
import binding.AssignRoutineBaseBinding

class ObsaLinSessionListFragment : Fragment() {

    @JvmField
    val navArgs = navArgs<ObsaLinSessionListFragmentArgs>()
    /**
     * The argument bundle is read through the navArgs delegate only when idWorkoutHeader is first
     * needed, which happens in onResume or on an assign click.
     */
    private val args get() = navArgs.value
    val listViewModel by viewModel<ObsaLinViewModel>()
    private val viewModel by viewModel<ObsaLinAssignRoutineViewModel>()

    lateinit var navController: NavController
    lateinit var binding: AssignRoutineBaseBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssignRoutineBaseBinding.inflate(layoutInflater)
        binding.setSelection(AssignRoutineBaseBinding.DEFAULT_VALUE)
        binding.setPosition(AssignRoutineBaseBinding.DEFAULT_VALUE)
        return binding.root
    }

    override fun onDestroyView() {
        listViewModel.routineSession.removeObserver(onShowSessions)
        viewModel.selectionActions.removeObserver(onShowGlobalError)
        viewModel.errorList.removeObserver(onShowError)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here shows the placeholder again and reloads the
        // sessions for the same id.
        binding.recyclerView.isGone = true
        binding.frameLoading.isGone = true
        binding.frameLayout.isGone = false
        listViewModel.requestTrainingDataWithId(args.idWorkoutHeader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        listViewModel.run {
            routineSession.observe(viewLifecycleOwner, onShowSessions)
        }
        viewModel.run {
            errorList.observe(viewLifecycleOwner, onShowError)
            selectionActions.observe(viewLifecycleOwner, onShowGlobalError)
        }
        // The assign button sends the same workout id that onResume uses for the session request.
        binding.buttonAssign.setOnClickListener { viewModel.checkNewTrainingPlan(args.idWorkoutHeader) }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * For example, "x" shows a short toast, while "" or "  " calls navigateUp and leaves this
     * screen.
     */
    private val onShowError = Observer<String> { message ->
        if (message.isNotBlank()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            navController.navigateUp()
        }
    }

    /**
     * The emitted Int is passed to getString as a string resource id, so an id that is not a
     * string resource makes getString throw.
     */
    private val onShowGlobalError = Observer<Int> { id ->
        Toast.makeText(requireContext(), getString(id), Toast.LENGTH_SHORT).show()
    }

    /**
     * Any emission, including null, counts as the sessions being ready; a routine is listed.
     */
    private val onShowSessions = Observer<RoutineSession?> { session ->
        binding.frameLayout.isGone = true
        binding.recyclerView.isGone = false
        // Only a non-null session gets a new adapter; on null the recycler keeps whatever adapter
        // it already had.
        session?.let {
            // A null defaultImage() becomes an empty string through orEmpty before it reaches the
            // adapter.
            binding.recyclerView.adapter = RoutineSessionsAdapter(
                ObsaLinSessionClickListener(this, it), it,
                listViewModel.settingsRepository.displayPreferences.defaultImage().orEmpty()
            )
        }
    }

    companion object {
        /** Read by app.shop.categories.FragmentResultCallback (kind 4) before it acts. */
        const val INITIAL_VALUE = 0
    }
}
