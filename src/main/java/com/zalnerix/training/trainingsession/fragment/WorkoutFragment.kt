/*
 * Shows the exercises of one training session, picked by the week and day in the navigation
 * arguments, and sends the user's list actions to HistoryViewModel or to other screens. onStart
 * asks the view model for the session, hides the list and shows the loading panel. Four LiveData
 * observers then drive the screen: a session builds a new adapter, a progress value fills the
 * progress bar, an error clears the refresh spinner, and a finished session closes the screen. All
 * four observers and the list callbacks hide or show the loadingUtil overlay, so they depend on
 * onViewCreated having assigned it.
 */
package com.zalnerix.training.trainingsession.fragment

import addreplace.adapter.WorkoutListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import binding.ListBaseBinding as ExerciseWorkoutBinding
import app.dialogs.ResultDialogFragment
import app.dialogs.SimpleConfirmationDialog
import app.dialogs.SimpleDialogConfirmationData
import app.training.view.ExerciseDetailView
import app.training.ExerciseDialogs
import app.gym.OnActionCallback
import trainingsession.navigation.WorkoutFragmentArgs
import navigation.WorkoutFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import trainingsession.addreplace.HistoryViewModel
import training.ui.HeaderWorkout

class WorkoutFragment : Fragment() {

    lateinit var binding: ExerciseWorkoutBinding
    lateinit var dialogHelper: WorkoutListAdapter
    private lateinit var navController: NavController
    lateinit var loadingUtil: OnActionCallback
    /**
     * Koin builds the view model with the navigation arguments as its parameter; both delegates
     * are lazy, so navArgs is read only when viewModel is first used.
     */
    val viewModel: HistoryViewModel by viewModel { parametersOf(navArgs) }
    val navArgs: WorkoutFragmentArgs by navArgs()

    /**
     * Runs again on every new session value and replaces the adapter each time, so the list always
     * shows the latest exercises.
     */
    private val historyObserver = Observer<RoutineSession> { session ->
        loadingUtil.hide()
        binding.recyclerView.isVisible = true
        // The session shown is the one tapped (its week and day, as asked for).
        val exercises = viewModel.exercises
        // The list comes from viewModel.exercises, copied into a new ArrayList, not from the
        // session object. The session supplies only the background image. The first argument
        // passes the member's edit permission to the adapter.
        dialogHelper = WorkoutListAdapter(viewModel.settingsRepository.permissions.centerPermission.canMemberEditWorkout,
            HeaderWorkout(navArgs.title, navArgs.subtitle, navArgs.objective, navArgs.urlWorkout, session.urlImageGoalBackground),
            ArrayList(exercises), listener, viewModel.settingsRepository.getRegionalSettings(), true, false,
            viewModel.settingsRepository.colors.getPrimary(), viewModel.settingsRepository.colors.getSecondary(), navArgs.title)
        binding.recyclerView.adapter = dialogHelper
        binding.loadingContainer.isVisible = false
    }
    /**
     * For example, a progress of 40 sets the bar to 40 and formats 40 into the percentage string.
     */
    private val progressObserver = Observer<Int> { progress ->
        with(binding) {
            progressBar.progress = progress
            tvSessionProgressCircular.text =
                getString(R.string.txt_percentage_text, progress)
        }
        loadingUtil.hide()
    }

    /**
     * Only hides the overlay and the spinner. The list and loading panel keep the visibility that
     * onStart gave them.
     */
    private val errorObserver = Observer<Any?> {
        loadingUtil.hide()
        binding.swipeRefresh.isRefreshing = false
    }
    private val finishObserver = Observer<Any?> {
        loadingUtil.hide()
        // Closes this screen once the view model reports the finished session.
        activity?.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not on each view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExerciseWorkoutBinding.inflate(layoutInflater)
        // sizeValue receives the primary colour and colorValue the secondary colour; onViewCreated
        // later reads sizeValue for the refresh spinner.
        binding.setSizeValue(viewModel.settingsRepository.colors.getPrimary())
        binding.setColorValue(viewModel.settingsRepository.colors.getSecondary())
        return binding.root
    }

    /**
     * Detaches the four observers attached in onViewCreated before the view is torn down.
     */
    override fun onDestroyView() {
        viewModel.sessionResponse.removeObserver(historyObserver)
        viewModel.progressSession.removeObserver(progressObserver)
        viewModel.resultError.removeObserver(errorObserver)
        viewModel.finishRoutineSessionResponse.removeObserver(finishObserver)
        super.onDestroyView()
    }

    /**
     * Runs on each return to the screen, for example coming back from the details or add/replace
     * screen, so the session is fetched again each time and the list stays hidden until
     * historyObserver shows it.
     */
    override fun onStart() {
        super.onStart()
        with(binding) {
            recyclerView.isVisible = false
            loadingContainer.isVisible = true
        }

        with(navArgs) {
            viewModel.getUserExerciseHistory(numberWeek, numberDay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.setHasFixedSize(true)
        }

        binding.button.setOnClickListener {
            showSatisfactionDialog(false)
        }


        // LiveData delivers values only once the view lifecycle is started, which happens after
        // this method returns, so loadingUtil is assigned before any observer can run.
        with(viewModel) {
            sessionResponse.observe(viewLifecycleOwner, historyObserver)
            progressSession.observe(viewLifecycleOwner, progressObserver)
            resultError.observe(viewLifecycleOwner, errorObserver)
            finishRoutineSessionResponse.observe(viewLifecycleOwner, finishObserver)
        }

        // Reloads the same week and day and clears the spinner right away, so the swipe gesture
        // does not wait for the reply.
        val listener = SwipeRefreshLayout.OnRefreshListener {
            viewModel.getUserExerciseHistory(navArgs.numberWeek, navArgs.numberDay)
            binding.swipeRefresh.isRefreshing = false
        }
        binding.swipeRefresh.setOnRefreshListener(listener)
        binding.swipeRefresh.setColorSchemeColors(binding.sizeValue)


        // Assigned last; observers and callbacks call show and hide on it, so it must exist before
        // they fire.
        loadingUtil = OnActionCallback(childFragmentManager, viewModel.settingsRepository.colors.getPrimary())
    }

    /**
     * allExercisesCompleted goes unchanged to insertSatisfactionLevel; the bottom button always
     * passes false.
     */
    fun showSatisfactionDialog(allExercisesCompleted: Boolean){
        val listener = object : ResultDialogFragment.SatisfactionListener {
            override fun onSatisfactionSelected(satisfaction: Satisfaction) {
                loadingUtil.show()
                viewModel.insertSatisfactionLevel(
                    allExercisesCompleted,
                    satisfaction.id
                )
            }
        }

        // The three texts depend on the rewards setting. When the member program is active, the
        // title is congratulations and the last line includes pointsWorkoutMember; otherwise the
        // dialog asks the user to rate the session to finish.
        val messageTitle = if (viewModel.settingsRepository.getRewardsConfig().isActiveWorkoutMemberProgram) {
            getString(R.string.txt_congratulations)
        } else {
            getString(R.string.txt_almost_done)
        }
        val messageOne = if (viewModel.settingsRepository.getRewardsConfig().isActiveWorkoutMemberProgram) {
            getString(R.string.txt_your_effort_is_rewarded)
        } else {
            getString(R.string.txt_tell_us_to_finish)
        }
        val messageTwo = if (viewModel.settingsRepository.getRewardsConfig().isActiveWorkoutMemberProgram) {
            getString(
                R.string.txt_answer_and_earn_points,
                viewModel.settingsRepository.getRewardsConfig().pointsWorkoutMember
            )
        } else {
            getString(R.string.txt_question_training_finished)
        }
        // Offers three satisfaction choices. The chosen one's id is sent with the loading overlay
        // shown.
        val resultData = ResultData(
            title = messageTitle,
            subtitle = messageOne, text1 = messageTwo,
            satisfaction1 = Satisfaction.VERY_DIFFICULT, satisfaction2 = Satisfaction.VERY_EASY,
            satisfaction3 = Satisfaction.FINE,
            resultActionContract = listener,
            type = TypeResultScreen.SATISFACTION,
            level = LevelResultScreen.SUCCESS
        )

        val resultDialog = ResultDialogFragment()
        resultDialog.resultData = resultData

        resultDialog.show(childFragmentManager, "DIALOG_SATISFACTION_TAG")

    }



    /**
     * The callback names do not match every action. Removed asks to cancel and skips the exercise.
     * Added asks to delete and removes it. Deleted only shows a no-permission message.
     * LoadingFinished opens add/replace for the whole session. Refresh leaves the screen.
     */
    private val listener = object : ExerciseDetailView {
        override fun onExerciseOpened(exercise: Exercise) {
            loadingUtil.show()
            viewModel.performOpen(exercise)
        }

        override fun onExerciseSelected(exercise: Exercise) {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null)
            // An empty list is used when no session has been loaded yet.
            val executions = viewModel.routineSession?.executions ?: ArrayList()
            val action = WorkoutFragmentDirections.navigateToWorkoutDetails(
                WorkoutDetailsData(
                    exercise,
                    navArgs.title,
                    executions,
                    ArrayList()
                )
            )
            // Navigation is skipped when the current destination lacks this action, for example
            // after a quick second tap has already left this screen.
            if (navController.currentDestination?.getAction(R.id.navigate_to_workout_details) != null) {
                navController.navigate(action)
            }
        }

        override fun onExerciseRemoved(exercise: Exercise) {
            // The dialog returns a zero-based choice that is sent one-based, so choice 0 goes to
            // performSkip as 1.
            ExerciseDialogs.showCancelExerciseDialog(requireContext(), childFragmentManager) {
                loadingUtil.show()
                viewModel.performSkip(
                    exercise.idWorkoutHeader,
                    exercise.idExerciseDetail,
                    it + 1,
                    navArgs.numberWeek,
                    navArgs.numberDay
                )
            }
        }

        // Shows only an information dialog and changes no data.
        override fun onExerciseDeleted() {
            SimpleConfirmationDialog.getInstance(
                SimpleDialogConfirmationData(
                    message = getString(R.string.txt_not_edit_session_permission),
                    acceptText = getString(R.string.txt_ok)
                ),
                viewModel.settingsRepository.colors.getPrimary()
            ).show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }

        override fun onExerciseAdded(exercise: Exercise) {
            ExerciseDialogs.showDeleteExerciseDialog(
                requireContext(),
                childFragmentManager,
                object : ResultDialogFragment.ActionListener {
                    override fun onAction() {
                        loadingUtil.show()
                        viewModel.executeRemove(exercise)
                    }
                }
            )
        }

        override fun onExerciseReplaced(exercise: Exercise) {
            // Opens add/replace for this exercise, with the header id taken from the exercise
            // itself.
            val action = WorkoutFragmentDirections.actionToAddOrReplaceActivity(
                AddOrReplaceBasicData(
                    exercise.idWorkoutHeader,
                    3,
                    navArgs.numberDay,
                    navArgs.numberWeek,
                    exercise
                )
            )
            if (navController.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null) {
                navController.navigate(action)
            }
        }

        override fun onLoadingFinished() {
            val currentSession: RoutineSession? = viewModel.routineSession
            // Without a loaded session, the header id falls back to -1 and no exercise is passed.
            val action = WorkoutFragmentDirections.actionToAddOrReplaceActivity(
                AddOrReplaceBasicData(
                    (currentSession?.idWorkoutHeader ?: -1),
                    3,
                    navArgs.numberDay,
                    navArgs.numberWeek
                )
            )

            // Same guard as above, this time using the action's own id.
            if (navController.currentDestination?.getAction(action.actionId) != null) {
                navController.navigate(action)
            }
        }

        override fun onRefresh() {
            activity?.onBackPressed()
        }
    }

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
