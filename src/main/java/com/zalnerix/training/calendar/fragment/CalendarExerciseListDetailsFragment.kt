/*
 * Shows one calendar session's exercises read-only and turns the adapter's row callbacks into
 * navigation, dialogs or view-model calls. onViewCreated takes the NavController and builds the
 * loading overlay. It then joins the session's warm-up, main and calm-down parts into one list for
 * WorkoutListAdapter and passes itself as the action handler. The add, remove and open calls show
 * the overlay and launch in the view model's scope. The exercises and error observers only hide
 * that overlay. navController and loadingUtil are lateinit and set in onViewCreated, so the
 * callbacks that use them depend on it having run.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import addreplace.adapter.WorkoutListAdapter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import binding.ListBaseBinding
import app.training.view.ExerciseDetailView
import app.dialogs.ResultDialogFragment
import app.dialogs.SimpleConfirmationDialog
import app.dialogs.SimpleDialogConfirmationData
import kotlinx.coroutines.launch
import app.gym.OnActionCallback
import app.training.navigation.ActionToAddOrReplaceActivity
import app.training.navigation.ActionToWorkoutDetails
import app.training.navigation.CalendarExerciseListDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.training.ExerciseDialogs
import training.ui.HeaderWorkout as ExerciseActionListener
import calendar.viewmodel.PlanListViewModel
import app.callbacks.displayPreferences

class CalendarExerciseListDetailsFragment : Fragment(), ExerciseDetailView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ListBaseBinding
    private lateinit var navController: NavController
    lateinit var loadingUtil: OnActionCallback

    private val navArgs by navArgs<CalendarExerciseListDetailsFragmentArgs>()
    private val viewModel: PlanListViewModel by viewModel()
    /**
     * Both observers ignore the emitted value and only hide the overlay. Because LiveData
     * redelivers its latest value on observe, hide() can also run right after onViewCreated with
     * no request pending.
     */
    private val exerciseObserver = Observer<Any?> {
        loadingUtil.hide()
    }
    private val errorObserver = Observer<Any?> {
        loadingUtil.hide()
    }
    @JvmField var exerciseAdapter: WorkoutListAdapter? = null

    /**
     * Opens the details screen read-only (isEditable false) with txt_details as its title.
     */
    override fun onExerciseSelected(exercise: Exercise) {
        val data = WorkoutDetailsData(
            exercise = exercise,
            title = getString(R.string.txt_details),
            isEditable = false,
            hideValidate = false,
            hideEditCompontents = false
        )
        val action = ActionToWorkoutDetails(data)

        if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
            navController.navigate(action)
        }
    }

    /**
     * Only the confirming onAction of the dialog shown by showDeleteExerciseDialog shows the
     * overlay and launches viewModel.addExercise.
     */
    override fun onExerciseAdded(exercise: Exercise) {
        ExerciseDialogs.showDeleteExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.ActionListener {
                override fun onAction() {
                    loadingUtil.show()
                    viewModel.viewModelScope.launch {
                        viewModel.addExercise(exercise)
                    }
                }
            }
        )
    }

    /**
     * idActivity comes from the exercise's idPartWorkout, while the header and week/day numbers
     * come from the session argument. The action's first argument is 1 here, whereas
     * onLoadingFinished passes 0 and no exercise.
     */
    override fun onExerciseReplaced(exercise: Exercise) {
        val data = AddOrReplaceBasicData(
            idWorkoutHeader = navArgs.session.idWorkoutHeader,
            idActivity = exercise.idPartWorkout,
            numberSessionDay = navArgs.session.numberSessionDay,
            numberSessionWeek = navArgs.session.numberSessionWeek,
            exercise = exercise
        )
        val action = ActionToAddOrReplaceActivity(1, data)

        if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null) {
            navController.navigate(action)
        }
    }

    override fun onExerciseRemoved(exercise: Exercise) {
        ExerciseDialogs.showCancelExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.IndexListener {
                // The dialog index is zero-based but reason is sent one-based; picking the first
                // option (index 0) sends reason 1. idWorkout is taken from the exercise, and
                // numberSessionWeek and numberSessionDay are taken from the session argument.
                override fun onIndexSelected(index: Int) {
                    loadingUtil.show()
                    val idWorkoutHeader = exercise.idWorkoutHeader
                    val numSession = navArgs.session.numberSessionWeek
                    val numSessionEvent = navArgs.session.numberSessionDay
                    viewModel.viewModelScope.launch {
                        viewModel.removeExercise(
                            exercise = exercise,
                            idWorkout = idWorkoutHeader,
                            reason = index + 1,
                            numberSessionWeek = numSession,
                            numberSessionDay = numSessionEvent
                        )
                    }
                }
            }
        )
    }

    /**
     * Unlike add and remove, opening has no confirmation step.
     */
    override fun onExerciseOpened(exercise: Exercise) {
        loadingUtil.show()
        viewModel.viewModelScope.launch {
            viewModel.openExercise(exercise)
        }
    }

    /**
     * Removes nothing. It only shows a one-button dialog with the no-permission message, tinted
     * with the primary color.
     */
    override fun onExerciseDeleted() {
        val config = SimpleDialogConfirmationData(
            message = getString(R.string.txt_not_edit_session_permission),
            acceptText = getString(R.string.txt_ok)
        )
        SimpleConfirmationDialog().apply {
            this.config = config
            tintColor = viewModel.settingsRepository.colors.getPrimary()
        }.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListBaseBinding.inflate(layoutInflater)
        // setSizeValue receives the primary color and setColorValue the secondary one.
        binding.setSizeValue(viewModel.settingsRepository.colors.getPrimary())
        binding.setColorValue(viewModel.settingsRepository.colors.getSecondary())

        return binding.root
    }

    /**
     * Detaching here stops both observers from firing after the view is gone. onViewCreated
     * attaches them again if the view is recreated.
     */
    override fun onDestroyView() {
        viewModel.exercises.removeObserver(exerciseObserver)
        viewModel.error.removeObserver(errorObserver)
        super.onDestroyView()
    }

    /**
     * Pull-to-refresh does not reload data; it triggers the activity's back handling and does
     * nothing once the fragment is detached.
     */
    override fun onRefresh() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()
        // Must be created before the observe calls below, since an observer can fire as soon as it
        // is attached and calls loadingUtil.hide().
        loadingUtil = OnActionCallback(childFragmentManager, viewModel.settingsRepository.colors.getPrimary())

        // The session number is formatted into txt_sessions_enumerator as the title, with
        // txt_details as the subtitle.
        val secondaryText = getString(R.string.txt_sessions_enumerator, navArgs.session.numberSession)
        val headerTitle = getString(R.string.txt_details)
        val callback = ExerciseActionListener(
            title = secondaryText,
            subtitle = headerTitle,
            urlImageGoal = navArgs.urlImage,
            urlImageGoalBackground = navArgs.urlImageBackground
        )
        val config = viewModel.settingsRepository.getRegionalSettings()
        // Order is warm-up, then main, then calm-down. For example, parts of 2, 5 and 1 exercises
        // give 8 rows, with the main part at positions 2 to 6. An empty part adds nothing.
        val exercises = arrayListOf<Exercise>().also {
            val session = navArgs.session
            it.addAll(session.warmUpPart)
            it.addAll(session.mainPart)
            it.addAll(session.calmDownPart)
        }
        val primaryColor = viewModel.settingsRepository.colors.getPrimary()
        val secondaryColor = viewModel.settingsRepository.colors.getSecondary()
        // orEmpty turns a null defaultImage() into an empty string before it is passed as
        // headerTitle.
        val textConfig = viewModel.settingsRepository.displayPreferences.defaultImage().orEmpty()

        // Passing this as actions routes every row event back to the overrides in this class.
        exerciseAdapter = WorkoutListAdapter(
            isEditable = false,
            listener = callback,
            listWorkout = exercises,
            actions = this,
            regionalConfig = config,
            isEditEnabled = true,
            isFinished = true,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            headerTitle = textConfig
        )

        with(binding) {
            recyclerView.run {
                layoutManager =
                    LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = exerciseAdapter
            }
            // The list shows at once because the data comes from the arguments, so the content and
            // loading containers stay hidden and the refresh spinner is off.
            contentContainer.visibility = View.GONE
            loadingContainer.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            swipeRefresh.isRefreshing = false
            swipeRefresh.setOnRefreshListener { onRefresh() }
            swipeRefresh.setColorSchemeColors(primaryColor)
        }

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.exercises.observe(viewLifecycleOwner, exerciseObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * Navigates to add-or-replace with mode 0, idActivity 3 and no exercise. The guard reads the
     * id from action.actionId instead of a resource constant.
     */
    override fun onLoadingFinished() {
        val data = AddOrReplaceBasicData(
            idWorkoutHeader = navArgs.session.idWorkoutHeader,
            idActivity = 3,
            numberSessionDay = navArgs.session.numberSessionDay,
            numberSessionWeek = navArgs.session.numberSessionWeek
        )
        val action = ActionToAddOrReplaceActivity(0, data)

        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }
}
