/*
 * Shows and edits the series of one exercise, in one of two modes picked by the navigation args.
 * With no prefilled series, the view model loads them by the exercise's header and detail ids.
 * With prefilled series, they are copied into EditSerie objects and posted straight to the view
 * model's series LiveData, and the first serie's ids then key every later view model call.
 * Observers attached in onViewCreated update the binding and reload after each series action;
 * onDestroyView removes them. The listener callbacks below send add, update, delete, remove and
 * message actions to the view model, and deletion is confirmed through a dialog first.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.dialogs.SimpleConfirmationDialog as MessageDialog
import app.dialogs.SimpleDialogConfirmationData as MessageDialogConfig
import app.dialogs.ResultDialogFragment as ResultDialog
import app.training.view.SerieEditView as WorkoutDetailsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.gym.OnActionCallback as SeriesPagerAdapter
import addreplace.adapter.WorkoutDetailsAdapter as SessionComponent
import binding.ExerciseDetailsListBinding as FragmentWorkoutDetailsBinding
import trainingsession.addreplace.SeriesAction
import trainingsession.addreplace.WorkoutDetailsViewModel
import workoutargs.ExerciseDirections
import workoutargs.WorkoutDetailsFragmentArgs

/**
 * The overridden onCancel, onBackPressed and serie callbacks come from WorkoutDetailsListener; the
 * other overrides are Fragment lifecycle methods.
 */
class WorkoutDetailsFragment : Fragment(), WorkoutDetailsListener {

    /**
     * Whether args.series is empty decides, in every method below, which header and detail ids
     * reach the view model.
     */
    val args by navArgs<WorkoutDetailsFragmentArgs>()
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWorkoutDetailsBinding
    val viewModel: WorkoutDetailsViewModel by viewModel()
    /**
     * Every use is a safe call, so while this is null, save, player release and pause, and
     * scrollToEnd do nothing.
     */
    @JvmField var sessionComponent: SessionComponent? = null
    /**
     * Created in onViewCreated; until then onSerieRemoved skips hide().
     */
    @JvmField var pagerAdapter: SeriesPagerAdapter? = null
    /**
     * Assigned in onViewCreated, so onBackPressed must not run before the view exists.
     */
    private lateinit var navController: NavController

    /* LISTENERS */

    private val stateObserver = Observer<Int> {
        // The same binding field gets the theme color index in onCreateView, so a state emission
        // replaces that value.
        binding.index = it
    }
    private val detailsObserver = Observer<Exercise?> {
        // The emitted exercise is ignored; any emission, null included, reloads from the args.
        loadSeries()
    }
    private val errorObserver = Observer<Throwable?> {
        // Only stops the refresh spinner; the throwable itself is not shown here.
        binding.swipeRefresh.isRefreshing = false
    }
    private val clickListener = View.OnClickListener {
        // Matches the clicked view by equality against the two buttons; any other view does
        // nothing.
        when (it) {
            binding.buttons.btnCancel -> {
                activity?.onBackPressed()
            }
            binding.buttons.btnSave -> {
                // Does nothing if either sessionComponent or its exerciseHolder is null.
                sessionComponent?.exerciseHolder?.save()
            }
        }
    }
    // The list is filled by the dispatcher's WorkoutDetailsFragment case (FragmentResultCallback's default).
    @Suppress("UNCHECKED_CAST")
    private val seriesObserver = app.shop.categories.FragmentResultCallback(5, this) as Observer<EditSerieData>
    // The execution picked in the header (the view model's execution) is applied by CallbackDispatcher's details case.
    @Suppress("UNCHECKED_CAST")
    private val executionObserver = app.callbacks.CallbackDispatcher(6, this) as Observer<Int?>
    private val refreshListener = Observer<Boolean> {
        binding.swipeRefresh.isRefreshing = it
    }
    // A serie added, edited or deleted is shown by loading the series again.
    private val seriesActionObserver = Observer<Pair<SeriesAction, EditSerie?>> {
        // The emitted pair is ignored. In prefilled mode this asks the view model with the first
        // serie's ids instead of posting the arg copies again, so the list shows the change rather
        // than the original args.
        if (args.series.isEmpty()) {
            loadSeries()
        } else {
            viewModel.loadEmptySeries(args.series[0].idWorkoutHeader, args.series[0].idDetail)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container.
        binding = FragmentWorkoutDetailsBinding.inflate(layoutInflater)
        // Starting index taken from the theme, until the state LiveData emits.
        binding.index = viewModel.settings.theme.colorIndex()
        return binding.root
    }

    override fun onDestroyView() {
        // Removes exactly the seven observers added in onViewCreated.
        viewModel.details.removeObserver(detailsObserver)
        viewModel.series.removeObserver(seriesObserver)
        viewModel.error.removeObserver(errorObserver)
        viewModel.refresh.removeObserver(refreshListener)
        viewModel.state.removeObserver(stateObserver)
        viewModel.seriesActionResult.removeObserver(seriesActionObserver)
        viewModel.execution.removeObserver(executionObserver)
        // Releases the header's player before the view goes away; onPause only pauses it.
        sessionComponent?.headerHolder?.let { it.binding.playerComponent.releasePlayer() }
        super.onDestroyView()
    }

    /**
     * Returns Unit when no activity is attached, so the expression still fits the Unit signature.
     */
    override fun onCancel() = activity?.onBackPressed() ?: Unit

    override fun onBackPressed() {
        val controller = navController
        // Built from args: exercise, executions, isEditable and isMemberView.
        val directions = ExerciseDirections(args.exercise, args.executions, args.isEditable, args.isMemberView)
        // Navigate only when the current destination knows this action
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback without releasing the player, so it can resume after onPause.
        sessionComponent?.headerHolder?.let { it.binding.playerComponent.player.playWhenReady = false }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalStateException if the view is not inside a NavHost.
        navController = Navigation.findNavController(view)
        // Registered against viewLifecycleOwner, so the observers stop when the view is destroyed.
        viewModel.details.observe(viewLifecycleOwner, detailsObserver)
        viewModel.series.observe(viewLifecycleOwner, seriesObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        viewModel.refresh.observe(viewLifecycleOwner, refreshListener)
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.seriesActionResult.observe(viewLifecycleOwner, seriesActionObserver)
        viewModel.execution.observe(viewLifecycleOwner, executionObserver)
        binding.buttons.btnCancel.setOnClickListener(clickListener)
        binding.buttons.btnSave.setOnClickListener(clickListener)
        pagerAdapter = SeriesPagerAdapter(childFragmentManager, viewModel.settings.theme.colorIndex())
        // Hides the save and cancel buttons in prefilled mode or when read-only; for example, two
        // prefilled series with isReadOnly false still hides them.
        if (args.series.isNotEmpty() || args.isReadOnly) binding.buttons.root.visibility = View.GONE
        // Pull-to-refresh reloads the same way as the first load.
        binding.swipeRefresh.setOnRefreshListener {
            loadSeries()
        }
        binding.swipeRefresh.setColorSchemeColors(binding.refreshColor)
        // The first load runs only after every observer is attached.
        loadSeries()
    }

    /**
     * In empty mode it asks the view model; in prefilled mode it converts the args itself and sets
     * the series LiveData directly.
     */
    private fun loadSeries() {
        val exercise = args.exercise
        val series = args.series
        if (series.isEmpty()) {
            // Uses the exercise's idExerciseDetail, whereas prefilled mode uses a serie's
            // idDetail.
            viewModel.loadEmptySeries(exercise.idWorkoutHeader, exercise.idExerciseDetail)
        } else {
            // Forced true in prefilled mode, whatever args.isEditable holds.
            viewModel.isEditable = true
            // Field-by-field copy that keeps order; three arg series become three EditSerie in the
            // same positions.
            val editList = series.map { serie ->
                EditSerie(
                    serie.dateCompleted, serie.distance, serie.duration, serie.id, serie.idDetail,
                    serie.load, serie.weight, serie.numberRepetition, serie.numberSeries, serie.pulse, serie.rest, serie.rhythm
                )
            }
            try {
                // The observation comes from the first serie only; any exception is printed and
                // swallowed, leaving the series LiveData unchanged.
                val observation = series[0].observation
                val editArray = EditSerieList().apply { addAll(editList) }
                // LiveData setValue, so this must run on the main thread; seriesObserver then
                // receives the new data.
                viewModel.series.value = EditSerieData(observation, editArray)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /* WORKOUT DETAILS DIALOG */

    override fun onSerieChanged(serie: EditSerie) {
        // Warning content with two text buttons, shown before any deletion.
        val resultData = ResultData()
        resultData.title = getString(R.string.txt_warning)
        resultData.subtitle = getString(R.string.txt_going_to_delete_series)
        resultData.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        resultData.text1 = getString(R.string.txt_would_like_to_continue)
        resultData.textButton1 = getString(R.string.btn_txt_yes)
        resultData.textButton2 = getString(R.string.btn_txt_no)
        resultData.level = LevelResultScreen.WARNING
        // Deletion happens only inside mainAction, not when the dialog opens.
        resultData.mainAction = ResultDialog.ActionListener {
            if (args.series.isEmpty()) {
                viewModel.deleteSeries(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, serie)
            } else {
                viewModel.deleteSeries(args.series[0].idWorkoutHeader, args.series[0].idDetail, serie)
            }
        }
        ResultDialog().let {
            it.resultData = resultData
            // Shown in the child fragment manager under a fixed tag.
            it.show(childFragmentManager, "Dialog_remove_serie")
        }
    }

    override fun onSaveClicked() {
        // Only shows a one-button message dialog tinted with the theme color; nothing is saved
        // here.
        MessageDialogConfig(getString(R.string.txt_not_edit_serie_permission), acceptText = getString(R.string.txt_ok)).let {
            val tintColor = viewModel.settings.theme.colorIndex()
            MessageDialog().let { dialog ->
                dialog.config = it
                dialog.tintColor = tintColor
                dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
            }
        }
    }

    /**
     * Sends a new or edited serie to the view model under the mode's header and detail ids.
     */
    override fun onSerieSaved(serie: EditSerie) {
        if (args.series.isEmpty()) {
            viewModel.addEditSeries(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, serie)
        } else {
            // Mutates the passed serie: in prefilled mode its datePerformed takes the first
            // serie's dateCompleted.
            serie.datePerformed = args.series[0].dateCompleted
            viewModel.addEditSeries(args.series[0].idWorkoutHeader, args.series[0].idDetail, serie)
        }
    }

    /**
     * Same id choice as onSerieSaved, but without touching any date.
     */
    override fun onSerieUpdated(editSerie: EditSerie) {
        if (args.series.isEmpty()) {
            viewModel.updateSerie(args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail, editSerie)
        } else {
            viewModel.updateSerie(args.series[0].idWorkoutHeader, args.series[0].idDetail, editSerie)
        }
    }

    /**
     * The view model gets the message with the mode's header and detail ids.
     */
    override fun showMessage(message: String) {
        if (args.series.isEmpty()) {
            viewModel.showMessage(message, args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail)
        } else {
            viewModel.showMessage(message, args.series[0].idWorkoutHeader, args.series[0].idDetail)
        }
        // Posted, so the scroll runs after the current main-thread work rather than at once.
        sessionComponent?.exerciseHolder?.let { holder ->
            Handler(Looper.getMainLooper()).post { holder.scrollToEnd() }
        }
    }

    /**
     * Hides the pager adapter first, then passes the position and the mode's ids to the view
     * model.
     */
    override fun onSerieRemoved(position: Int) {
        // [position] is the id of the execution picked (ExecutionSelectionListener); the view model reports it back.
        pagerAdapter?.hide()
        if (args.series.isEmpty()) {
            viewModel.removeSerie(position, args.exercise.idWorkoutHeader, args.exercise.idExerciseDetail)
        } else {
            viewModel.removeSerie(position, args.series[0].idWorkoutHeader, args.series[0].idDetail)
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
