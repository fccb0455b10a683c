/*
 * Lists the exercises of a workout passed in through the navigation arguments, under a header
 * built from the same arguments. onCreateView inflates the shared layout and sets its colour
 * variables from the settings repository. onViewCreated builds the adapter synchronously, fades
 * the list in and registers two view-model observers, which onDestroyView removes. The fragment is
 * itself the adapter's ExerciseListener: selecting an exercise opens its details, deleting one
 * shows a notice dialog, and refreshing goes back.
 */
package com.zalnerix.training.obsalin.fragment

import obsalin.ui.ExerciseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import binding.AssignRoutineBaseBinding
import app.dialogs.SimpleConfirmationDialog
import app.dialogs.SimpleDialogConfirmationData
import training.ui.HeaderWorkout
import app.training.view.ExerciseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.ActionToObsaLinListExerciseDetails
import app.callbacks.ObsaLinExerciseListFragmentArgs
import app.callbacks.displayPreferences
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel

class ObsaLinExerciseListFragment : Fragment(), ExerciseListener {

    val args: ObsaLinExerciseListFragmentArgs by navArgs()
    val viewModel: ObsaLinAssignRoutineViewModel by viewModel()
    lateinit var navController: NavController
    lateinit var binding: AssignRoutineBaseBinding

    /**
     * The destination receives the workout's id and session from args, plus the tapped exercise,
     * bundled as one ObsaLinExerciseDetailsInfo.
     */
    override fun onExerciseSelected(itemSelected: Exercise) {
        val controller = navController
        val directions = ActionToObsaLinListExerciseDetails(
            ObsaLinExerciseDetailsInfo(
                idUserTraining = args.workoutInfo.id,
                idSession = args.workoutInfo.session,
                exercise = itemSelected
            )
        )
        // Navigate only when the current destination offers this action
        if (controller.currentDestination?.getAction(R.id.action_to_self_training_list_exercise_details) != null) {
            controller.navigate(directions)
        }
    }

    /**
     * Instead of deleting, this shows a one-button notice tinted with the primary colour, under
     * the same tag that the details screen uses for its dialog.
     */
    override fun onExerciseDeleted() {
        val configConfirmation = SimpleDialogConfirmationData(
            message = getString(R.string.txt_not_edit_serie_unnasigned),
            acceptText = getString(R.string.txt_ok)
        )
        val tintColor = viewModel.settingsRepository.colors.getPrimary()
        val dialog = SimpleConfirmationDialog()
        dialog.config = configConfirmation
        dialog.tintColor = tintColor
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This reuses the details screen's layout class, but here position and selection take the
        // primary and secondary colours rather than selection values.
        binding = AssignRoutineBaseBinding.inflate(layoutInflater)
        binding.setPosition(viewModel.settingsRepository.colors.getPrimary())
        binding.setSelection(viewModel.settingsRepository.colors.getSecondary())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        // The header takes its content from the navigation arguments, with the session as the
        // title and an empty subtitle.
        val headerExerciseActionListener =
            HeaderWorkout(
                title = args.workoutInfo.session,
                subtitle = "",
                urlImageGoal = args.workoutInfo.urlImage,
                urlImageGoalBackground = args.workoutInfo.urlImageBackground
            )
        // CONFIGURE RECYCLER VIEW
        binding.recyclerView.setHasFixedSize(true)
        val linearLayout = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayout


        // The adapter gets the exercise list from args and this fragment as actions, so the list's
        // callbacks land in this class's overrides. A null default image becomes an empty label
        // through orEmpty.
        val mExerciseAdapter: ExerciseListAdapter =  ExerciseListAdapter(
            listener = headerExerciseActionListener,
            listExercise = args.workoutInfo.listExercise,
            actions = this,
            regionalConfig = viewModel.settingsRepository.getRegionalSettings(),
            accentColor = viewModel.settingsRepository.colors.getPrimary(),
            displayMode = viewModel.settingsRepository.colors.getSecondary(),
            workoutLabel = viewModel.settingsRepository.displayPreferences.defaultImage().orEmpty()
        )
        binding.recyclerView.adapter = mExerciseAdapter

        // All data is already in the arguments, so the loading frame is hidden right away and the
        // list fades in.
        binding.frameLoading.visibility = View.GONE
        val mRecycler: View = binding.recyclerView
        mRecycler.startAnimation(
            AnimationUtils.loadAnimation(
                mRecycler.context,
                R.anim.anim_fade_in
            )
        )
        mRecycler.visibility = View.VISIBLE

        // OBSERVER THE CONFIRMATION STATE
        viewModel.confirmResult.observe(viewLifecycleOwner, stateObserver)
        viewModel.planCheckResult.observe(viewLifecycleOwner, eventObserver)
        binding.buttonAssign.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private val eventObserver = Observer<Any?> {
    }

    private val stateObserver = Observer<Any?> {
    }

    override fun onDestroyView() {
        viewModel.planCheckResult.removeObserver(eventObserver)
        viewModel.confirmResult.removeObserver(stateObserver)
        super.onDestroyView()
    }

    /**
     * A refresh request returns to the previous screen rather than reloading the list.
     */
    override fun onRefresh() {
        activity?.onBackPressed()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
