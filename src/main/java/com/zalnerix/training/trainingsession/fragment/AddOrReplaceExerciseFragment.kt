/*
 * A screen for adding or replacing exercises in a training session. One ElementsToAddOrReplace
 * instance holds the filter settings and the current selections; the view model, both adapters and
 * the filter callbacks all read and change it. onViewCreated attaches the LiveData observers and
 * then starts the first load for add mode (0) or replace mode. Exercise results fill the list, and
 * filter results swap in a section adapter. Filter callbacks reload the list and clear the
 * selections that no longer apply, and the finish button passes the selections back through the
 * view model.
 */
package com.zalnerix.training.trainingsession.fragment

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
import addreplace.adapter.ExercisesAdapter
import addreplace.adapter.SectionsAdapter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.utils.LinearLayoutManagerWrapper
import binding.AddOrReplaceExerciseBinding
import app.training.view.ExerciseFilterListener
import navigation.ActivityDetailDirections
import navigation.AddOrReplaceExerciseArgs
import navigation.ExerciseDetailDirections
import navigation.SportDetailDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import trainingsession.addreplace.AddOrReplaceExerciseViewModel

class AddOrReplaceExerciseFragment : Fragment(), ExerciseFilterListener {

    /**
     * Koin resolves this lazily, so elementsToAddOrReplace, which is declared further down, is
     * already set when the first access passes it in as the view model's parameter.
     */
    val viewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elementsToAddOrReplace)
    }

    val args: AddOrReplaceExerciseArgs by navArgs()

    /**
     * Holds the latest exercise adapter so that onDismiss can refresh its rows in replace mode.
     */
    @JvmField internal var adapter: ExercisesAdapter? = null
    @JvmField internal var eventHelper: SectionsAdapter? = null
    lateinit var binding: AddOrReplaceExerciseBinding

    private lateinit var navController: NavController

    /**
     * The one shared state object: its filterExerciseControl drives which load runs, and
     * elementsSelectedToAddOrReplace collects what the user picked.
     */
    private val elementsToAddOrReplace = ElementsToAddOrReplace()

    /**
     * A non-null filter list replaces whatever adapter the recycler has with a new
     * SectionsAdapter. A null list leaves the current adapter in place.
     */
    private val filterObserver = Observer<List<ExercisesObjectiveFilterItem>?> {
        if (it != null) {
            eventHelper = SectionsAdapter(args.mode, elementsToAddOrReplace, childFragmentManager, this, viewModel.settingsRepository.colors.getPrimary()).also { sectionAdapter ->
                binding.workoutRecycler.adapter = sectionAdapter
            }
        }
    }

    private val exerciseObserver = Observer<MutableList<ExercisesObjectiveFilterItem>?> {
        // Both null and an empty list go to the empty state, where the finish button frame stays
        // visible but the list is hidden.
        if (!it.isNullOrEmpty()) {
            showExerciseList()
            setupExerciseAdapter(it)
        } else showElementsEmpty()
    }

    /**
     * Bound to the finish button, not to a back control. It hands the current selections to the
     * view model together with the navigation mode and basicData.
     */
    private val backClickListener = View.OnClickListener {
        viewModel.saveElementsSelected(
            args.mode,
            args.basicData,
            elementsToAddOrReplace.elementsSelectedToAddOrReplace
        )
    }

    private fun setupModeAdd() {
        val nameOfButton = getString(R.string.btn_txt_add_selected)
        binding.finishButton.text = nameOfButton
        val filterType = elementsToAddOrReplace.filterExerciseControl.filterType
        // filterType 0 means sub-filter loading. Any other value, including whatever the shared
        // state was left with, goes through loadExercisesByFilter.
        if (filterType == 0) {
            viewModel.loadExercisesBySubFilter(
                elementsToAddOrReplace.filterExerciseControl.subFilterId,
                elementsToAddOrReplace.filterExerciseControl.filterText
            )
        } else {
            viewModel.loadExercisesByFilter(
                filterType,
                elementsToAddOrReplace.filterExerciseControl.subFilterId,
                elementsToAddOrReplace.filterExerciseControl.filterText
            )
        }
    }

    private fun setupModeReplace() {
        // A missing exercise counts as type 0, which falls into the sub-filter branch below.
        val typeWorkout = args.basicData.exercise?.idTypeWorkout ?: 0

        val nameOfButton = getString(R.string.btn_txt_replace)
        binding.finishButton.text = nameOfButton

        // Types 5 to 7 load by filter and use the exercise's muscle group as the sub filter, or -1
        // when there is none. For example, a type of 6 with group 4 calls loadExercisesByFilter(6,
        // 4, text).
        if (typeWorkout in 5..7) {
            elementsToAddOrReplace.filterExerciseControl.filterType = typeWorkout
            elementsToAddOrReplace.filterExerciseControl.subFilterId = args.basicData.exercise?.idGroupMuscle ?: -1
            viewModel.loadExercisesByFilter(
                elementsToAddOrReplace.filterExerciseControl.filterType,
                elementsToAddOrReplace.filterExerciseControl.subFilterId,
                elementsToAddOrReplace.filterExerciseControl.filterText
            )
        } else {
            // Every other type is stored as filterType 0. Type 13 gets subFilterId 13, and
            // anything else gets subFilterId 0. The load itself receives typeWorkout as its sub
            // filter id.
            elementsToAddOrReplace.filterExerciseControl.filterType = 0
            if (typeWorkout == 13) {
                elementsToAddOrReplace.filterExerciseControl.txtSubFilter = getString(R.string.txt_filter_sport)
                elementsToAddOrReplace.filterExerciseControl.subFilterId = 13
            } else {
                elementsToAddOrReplace.filterExerciseControl.subFilterId = 0
                elementsToAddOrReplace.filterExerciseControl.txtSubFilter =
                    getString(R.string.txt_sport_center_classes)
            }
            viewModel.loadExercisesBySubFilter(
                typeWorkout,
                elementsToAddOrReplace.filterExerciseControl.filterText
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built around a freshly inflated layout and coloured with the primary and
        // secondary colours from settings.
        binding = AddOrReplaceExerciseBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_exercise, container, false)).also {
            // Reads the settings here, which is the first access and so creates the view model before
            // observers are attached.
            it.setIndex(viewModel.settingsRepository.colors.getPrimary())
            it.setCount(viewModel.settingsRepository.colors.getSecondary())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        // The observers are attached before the mode setup below, so the results of the first load
        // reach them. They are tied to viewLifecycleOwner.
        viewModel.exercises.observe(viewLifecycleOwner, exerciseObserver)
        viewModel.filters.observe(viewLifecycleOwner, filterObserver)

        with(binding.workoutRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManagerWrapper(requireContext())
        }
        binding.finishButton.setOnClickListener(backClickListener)

        // Mode 0 is add; any other value is treated as replace.
        if (args.mode == 0) {
            setupModeAdd()
        } else {
            setupModeReplace()
        }
    }

    fun showExerciseList() {
        binding.loadingBar.visibility = View.GONE
        // The fade-in and slide-up animations play only on the hidden-to-visible change, so later
        // emissions do not replay them.
        if (binding.workoutRecycler.visibility != View.VISIBLE) {
            binding.workoutRecycler.apply {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
                visibility = View.VISIBLE
            }
        }
        if (binding.finishButtonFrame.visibility != View.VISIBLE) {
            binding.finishButtonFrame.apply {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
                visibility = View.VISIBLE
            }
        }
    }

    /** Hides the loading bar (callbacks.CallbackDispatcher 3, once the elements are shown). */
    fun hideLoading() {
        binding.loadingBar.visibility = View.GONE
    }

    private fun showElementsEmpty() {
        binding.loadingBar.visibility = View.GONE
        binding.workoutRecycler.visibility = View.GONE
        binding.finishButtonFrame.visibility = View.VISIBLE
    }

    /**
     * The new list is stored in the shared state before the adapter is built, because the adapter
     * receives that same state object.
     */
    private fun setupExerciseAdapter(listOfExercise: MutableList<ExercisesObjectiveFilterItem>) {
        elementsToAddOrReplace.exerciseList = listOfExercise
        val exercisesAdapter = ExercisesAdapter(args.mode, elementsToAddOrReplace, childFragmentManager, this, viewModel.settingsRepository.colors.getPrimary())
        adapter = exercisesAdapter
        binding.workoutRecycler.adapter = exercisesAdapter
    }

    override fun onObjectiveFilterSelected(exerciseObjectiveFilterSelected: ExercisesObjectiveFilterItem) {
        // Navigation happens only when the current destination defines the action, so a call made
        // after the user has already left this screen is ignored instead of failing.
        navController.currentDestination?.let {
            if (it.getAction(R.id.action_to_add_or_replace_exercise_detail) != null) {
                navController.navigate(
                    ExerciseDetailDirections(args.mode, args.basicData, exerciseObjectiveFilterSelected)
                )
            }
        }
    }

    override fun onSportSelected(sport: Sport) {
        navController.currentDestination?.let {
            if (it.getAction(R.id.action_to_add_or_replace_sport_detail) != null) {
                navController.navigate(
                    SportDetailDirections(args.mode, args.basicData, sport)
                )
            }
        }
    }

    override fun onActivitySelected(activity: Activity) {
        navController.currentDestination?.let {
            if (it.getAction(R.id.action_to_add_or_replace_activity_detail) != null) {
                navController.navigate(
                    ActivityDetailDirections(args.mode, args.basicData, activity)
                )
            }
        }
    }

    override fun onSeriesEdited(filterType: Int, subFilterId: Int, filterText: String) {
        // Filter types 5, 6 and 7 keep their value and drop any selected exercises. Types 0 and 13
        // are both stored as 0 and drop selected sports and activities. Any other type changes
        // nothing and loads nothing.
        when {
            filterType == 5
                    || filterType == 7
                    || filterType == 6 -> {
                elementsToAddOrReplace.filterExerciseControl.filterType = filterType
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.exercisesSelected.clear()
                viewModel.loadExercisesByFilter(filterType, subFilterId, filterText)
            }
            filterType == 0
                    || filterType == 13 -> {
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.apply {
                    sportsSelected.clear()
                    activitiesSelected.clear()
                }
                elementsToAddOrReplace.filterExerciseControl.filterType = 0
                viewModel.loadExercisesBySubFilter(subFilterId, filterText)
            }
        }
    }

    override fun onDismiss() {

        // The button is enabled only when something is selected for the current filter
        with(elementsToAddOrReplace) {
            // Example: filterType 0 with subFilterId -1 and one sport selected gives false, so the
            // button is enabled. An unlisted filterType always disables it.
            val isElementsEmpty =
                when (filterExerciseControl.filterType) {
                    5, 7, 6 -> {
                        elementsSelectedToAddOrReplace.exercisesSelected.isEmpty()
                    }
                    0, 13 -> {
                        when (filterExerciseControl.subFilterId) {
                            -1 -> {
                                elementsSelectedToAddOrReplace.activitiesSelected.isEmpty()
                                        && elementsSelectedToAddOrReplace.sportsSelected.isEmpty()
                            }
                            13 -> {
                                elementsSelectedToAddOrReplace.sportsSelected.isEmpty()
                            }
                            else -> {
                                elementsSelectedToAddOrReplace.activitiesSelected.isEmpty()
                            }
                        }
                    }
                    else -> true
                }
            with(binding.finishButton) {
                isEnabled = !isElementsEmpty
            }
        }

        // In replace mode every row from position 1 to the end is redrawn, so the adapter can show
        // the selection that changed.
        if (args.mode == 1) {
            adapter?.let {
                it.notifyItemRangeChanged(1, it.itemCount - 1)
            }
        }
    }

    override fun onFilterCleared() {
        // Clearing the filter leaves the screen through the activity's back handling instead of
        // reloading the list.
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        // The observers are removed before the view is torn down, so they stop touching the
        // binding of a destroyed view.
        viewModel.exercises.removeObserver(exerciseObserver)
        viewModel.filters.removeObserver(filterObserver)
        super.onDestroyView()
    }

    companion object {
        /** Class-init constant the dispatchers' cases for this fragment read (FragmentClickListener, WorkoutEventListener). */
        const val DEFAULT_INDEX = 0
    }
}
