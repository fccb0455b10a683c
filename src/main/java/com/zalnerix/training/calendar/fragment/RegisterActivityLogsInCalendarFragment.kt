/*
 * Lets the user pick a sport or a sport center class to log on a calendar day, then opens the
 * details screen with the picked item, the sub filter id and the day's time taken from the
 * navigation args. The logs view model receives this fragment's elementsToAddOrReplace holder, and
 * the selection lists read back from that holder decide whether the button is enabled. Observers
 * on both view models are attached in onViewCreated and detached in onDestroyView. onResume
 * reloads the selection, and every eventMessage emission runs onDismiss to refresh the button and
 * the rows.
 */
package com.zalnerix.training.calendar.fragment

import training.adapter.AddOrReplaceAdapter
import trainingsession.addreplace.AddOrReplaceExerciseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import binding.AbstractSportCalendarBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import app.training.view.ExerciseFilterListener
import app.training.navigation.ActionToRegisterLogsInCalendarDetailsDirections
import app.training.navigation.RegisterActivityLogsInCalendarFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import calendar.viewmodel.RegisterActivityInCalendarViewModel

class RegisterActivityLogsInCalendarFragment : Fragment(), ExerciseFilterListener {

    /**
     * The delegate is lazy, so by the time this lambda runs, the elementsToAddOrReplace field
     * below is already initialised and is the instance passed in.
     */
    private val logsViewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elementsToAddOrReplace)
    }

    internal val sportsViewModel: RegisterActivityInCalendarViewModel by viewModel()

    /** The same view model as the register list's button reads it (ViewClickListener 25). */
    internal val viewModel: RegisterActivityInCalendarViewModel
        /**
         * Returns the sportsViewModel instance itself, so both names reach one view model; the
         * JvmName fixes the getter name seen from Java.
         */
        @JvmName("getViewModel") get() = sportsViewModel

    val args: RegisterActivityLogsInCalendarFragmentArgs by navArgs()

    private lateinit var navController: NavController
    lateinit var binding: AbstractSportCalendarBinding
    @JvmField internal val elementsToAddOrReplace = ElementsToAddOrReplace()
    var adapter: AddOrReplaceAdapter? = null

    /**
     * The emitted value is ignored; any emission only triggers a recompute in onDismiss.
     */
    private val eventObserver = Observer<Any?> {
        onDismiss()
    }

    private val filterObserver = Observer<Any?> {
        // Validation is skipped when the fragment is detached and context is null.
        context?.let { sportsViewModel.validateSelectedSubFilterInList(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated without a parent; the inflater argument is not used.
        binding = AbstractSportCalendarBinding.inflate(layoutInflater)
        // Read once at inflation; nothing in this class rewrites these binding values afterwards.
        binding.position = sportsViewModel.state.currentSubFilter.id
        binding.state = sportsViewModel.state.currentSubFilter.title
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers are removed explicitly before the view is torn down.
        logsViewModel.eventMessage.removeObserver(eventObserver)
        sportsViewModel.validatesActivitiesFromFilter.removeObserver(filterObserver)
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including coming back from the details screen, and passes no
        // series text.
        logsViewModel.setSelectedExercises(args.subFilterId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        adapter = null
        binding.recycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager
        // Set before the observers are attached, so onDismiss always sees the sub filter from the
        // args.
        elementsToAddOrReplace.filterExerciseControl.subFilterId = args.subFilterId
        // Sub filter 13 lists sports, any other the sport center classes
        elementsToAddOrReplace.filterExerciseControl.txtSubFilter =
            getString(if (args.subFilterId == 13) R.string.txt_filter_sport else R.string.txt_sport_center_classes)

        // the list itself is built by the dispatcher's case for this fragment (callbacks2, kind 28)
        logsViewModel.eventMessage.observe(viewLifecycleOwner, app.callbacks2.CallbackDispatcher(28, this))
        // Second observer on the same LiveData; each emission recomputes the button state and
        // refreshes rows.
        logsViewModel.eventMessage.observe(viewLifecycleOwner, eventObserver)
        sportsViewModel.validatesActivitiesFromFilter.observe(
            viewLifecycleOwner,
            filterObserver
        )

        binding.button.setOnClickListener {
            // The tap only raises the submit flag in the logs view model; it does not navigate
            // from here.
            logsViewModel.setSubmit(true)
        }
    }


    override fun onFilterCleared() {
        val activity = activity
        activity?.finish()
    }

    override fun onDismiss() {
        // Sub filter 13 selects sports, 0 selects sport center activities
        val isEnabled = when (elementsToAddOrReplace.filterExerciseControl.subFilterId) {
            13 -> elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
            0 -> elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
            else -> false
        }
        // For example, sub filter 13 with an empty sportsSelected list leaves the button disabled,
        // and any id other than 13 or 0 disables it.
        binding.button.isEnabled = isEnabled
        // Row 0 is skipped; for 5 items the call asks for the 4 rows from position 1 to the
        // end.
        adapter?.notifyItemRangeChanged(1, ((adapter?.itemCount ?: 0) - 1).coerceAtLeast(0))
    }

    override fun onActivitySelected(activity: Activity) {
        // The details data carries the activity and leaves sport unset; onSportSelected does the
        // reverse.
        val dir =
            ActionToRegisterLogsInCalendarDetailsDirections(
                RegisterInCalendarDetailsData(
                    subFilterId = args.subFilterId,
                    activity = activity,
                    timeInMillis = args.timeInMillis
                )
            )
        // navigate throws when the current destination lacks the action, for instance after a
        // second tap once navigation has already happened, so it is checked first.
        if (navController.currentDestination?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null) {
            navController.navigate(dir)
        }
    }

    override fun onObjectiveFilterSelected(item: ExercisesObjectiveFilterItem) {  }

    override fun onSportSelected(sport: Sport) {
        val dir = ActionToRegisterLogsInCalendarDetailsDirections(
            RegisterInCalendarDetailsData(
                subFilterId = args.subFilterId,
                sport = sport,
                timeInMillis = args.timeInMillis
            )
        )
        if (navController.currentDestination?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null) {
            navController.navigate(dir)
        }
    }

    override fun onSeriesEdited(position: Int, parent: Int, series: String) {
        // Passes the row's parent value where onResume passes the sub filter id, together with the
        // edited series text.
        logsViewModel.setSelectedExercises(parent, series)
    }

    /** A row of the list was tapped: the centre's sport [id] is opened as [onSportSelected] does. */
    override fun sportSelected(id: Int) {
        // An id with no matching sport in the holder is ignored.
        elementsToAddOrReplace.activitiesAndSports.sports.firstOrNull { it.id == id }?.let { onSportSelected(it) }
    }

    /** A row of the list was tapped: the centre's class [id] is opened as [onActivitySelected] does. */
    override fun activitySelected(id: Int) {
        // An id with no matching class in the holder is ignored.
        elementsToAddOrReplace.activitiesAndSports.activities.firstOrNull { it.id == id }?.let { onActivitySelected(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
