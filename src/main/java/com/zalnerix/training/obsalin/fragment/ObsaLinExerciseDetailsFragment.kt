/*
 * Shows the details of one exercise in a list whose adapter is built asynchronously from the
 * navigation arguments. onCreateView inflates the view, then onViewCreated sets up the recycler,
 * registers two view-model observers and launches the coroutine that fills trainingHost. The
 * lifecycle callbacks reach the header timer through trainingHost: they stop it when the view is
 * destroyed and toggle it on pause and resume. Each of these does nothing while trainingHost is
 * still null. Save and cancel events from SerieEditListener end in a notice dialog or a back
 * press.
 */
package com.zalnerix.training.obsalin.fragment

import obsalin.ui.WorkoutDetailsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.LoadEditSerieDataCoroutine
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import binding.AssignRoutineBaseBinding
import app.dialogs.SimpleConfirmationDialog
import app.dialogs.SimpleDialogConfirmationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.training.view.SerieEditListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.ObsaLinExerciseDetailsFragmentArgs
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel

class ObsaLinExerciseDetailsFragment : Fragment(), SerieEditListener {

    /**
     * Koin supplies the view model, and its settingsRepository provides the selection values used
     * for the binding variables and the dialog tint.
     */
    val viewModel: ObsaLinAssignRoutineViewModel by viewModel()
    val args: ObsaLinExerciseDetailsFragmentArgs by navArgs()
    var trainingHost: WorkoutDetailsAdapter? = null
    lateinit var navController: NavController
    lateinit var binding: AssignRoutineBaseBinding
    /** The same binding as the Java listeners read it (app.training.navigation.FragmentClickListener). */
    lateinit var contentBinding: AssignRoutineBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both binding properties refer to this single instance, so code that reads contentBinding
        // sees the same layout as the fragment.
        binding = AssignRoutineBaseBinding.inflate(layoutInflater).also { contentBinding = it }
        binding.position = viewModel.settingsRepository.selection.position
        binding.selection = viewModel.settingsRepository.selection.selectedIndex
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        // CONFIGURE RECYCLER VIEW
        binding.recyclerView.setHasFixedSize(true)
        val linearSets = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearSets
        // OBSERVER THE CONFIRMATION STATE
        viewModel.confirmResult.observe(viewLifecycleOwner, stateObserver)
        viewModel.planCheckResult.observe(viewLifecycleOwner, eventObserver)
        // The assign button acts as a back press and returns to the previous screen.
        binding.buttonAssign.setOnClickListener {
            activity?.onBackPressed()
        }
        // The loading frame is hidden at once, before the coroutine below has finished.
        binding.frameLoading.visibility = View.GONE

        // This scope is tied to the view lifecycle, so the coroutine is cancelled with the view;
        // trainingHost stays null until it runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            trainingHost = LoadEditSerieDataCoroutine(
                this@ObsaLinExerciseDetailsFragment,
                args
            )
        }

        val mRecycler: View = binding.recyclerView
        mRecycler.startAnimation(
            AnimationUtils.loadAnimation(
                mRecycler.context,
                R.anim.anim_fade_in
            )
        )
        mRecycler.visibility = View.VISIBLE
    }

    private val eventObserver = Observer<Any?> {
    }

    private val stateObserver = Observer<Any?> {
    }

    override fun onDestroyView() {
        viewModel.planCheckResult.removeObserver(eventObserver)
        viewModel.confirmResult.removeObserver(stateObserver)
        // Stops the header timer before the view goes away; the safe-call chain skips this if the
        // coroutine never set trainingHost.
        trainingHost?.headerViewHolder?.binding?.timer?.stop()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Disables the timer view while paused; onResume re-enables it.
        trainingHost?.headerViewHolder?.binding?.timer?.view?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        trainingHost?.headerViewHolder?.binding?.timer?.view?.isEnabled = true
    }

    override fun onCancel() {
        activity?.onBackPressed()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onSerieUpdated(editSerie: EditSerie) {
    }

    /**
     * Editing is refused here. A one-button dialog explains why; it is tinted with the selection
     * position and attached to the child fragment manager under a fixed tag.
     */
    override fun onSaveClicked() {
        val configConfirmation = SimpleDialogConfirmationData(
            message = getString(R.string.txt_cannot_edit_unassigned),
            acceptText = getString(R.string.txt_ok)
        )
        val tintColor = viewModel.settingsRepository.selection.position
        val dialog = SimpleConfirmationDialog()
        dialog.config = configConfirmation
        dialog.tintColor = tintColor
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }
}
