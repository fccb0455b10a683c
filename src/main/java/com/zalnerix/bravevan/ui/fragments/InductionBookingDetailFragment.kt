/*
 * Lists the bookable slots for one booking action received as navigation arguments, lets the user
 * pick one, and hands the picked slot back to the previous screen once booking succeeds.
 * onViewCreated first subscribes to the ViewModel's slot data, screen events and booking result.
 * It then starts one of three loads, depending on the action: by duration for a staff-assigned
 * task, by date for an appointment, or by group. Each slot emission rebuilds the list adapter, and
 * a tap stores the slot in pickedSlot before booking starts. A successful result writes that slot
 * into the previous back stack entry and navigates up.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.proyecto.elcomplex.tgcustom.R
import app.induction.BookingDetailBindingBase
import app.induction2.BookingDetailActionListener
import app.induction2.InductionBookingDetailFragmentArgs
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import app.induction3.InductionBookingDetailViewModel
import listeners.CalendarWeekSelectorListener
import dateutils.getLettersDays
import dateutils.getMonths
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InductionBookingDetailFragment : Fragment(){

    lateinit var binding: BookingDetailBindingBase
    val args by navArgs<InductionBookingDetailFragmentArgs>()
    val viewModel: InductionBookingDetailViewModel by viewModel()
    /**
     * Set in the adapter's click handler before booking starts, and read when bookingCompleted
     * reports true; if no slot was tapped, null is written back.
     */
    private var pickedSlot: TaskAvailability? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every fragment creation, including recreation after a configuration change, so
        // the event can be logged more than once per visit.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "View_InductionTaskSchedule",
            null
        )
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, since the fragment's container adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_induction_booking_detail,
            null,
            false
        )
        // Stored on the binding so the layout can tint its views with the app's primary colour.
        binding.customColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()

        return binding.root
    }

    override fun onDestroyView() {
        // The two observers are fields, so the same instances added in onViewCreated can be
        // removed here; bookingCompleted uses an inline lambda and is tied only to
        // viewLifecycleOwner.
        viewModel.dataDetail.removeObserver(dataDetailObserver)
        viewModel.dataDetailEvents.removeObserver(dataDetailEventObserver)
        super.onDestroyView()
    }

    /** Shows or hides the slot list and the progress bar (a booking in flight). */
    fun updateScreenVisibility(recyclerView: Int, progressBar: Int) {
        // Both arguments are View visibility constants such as View.VISIBLE or View.GONE, applied
        // as given.
        binding.recyclerView.visibility = recyclerView
        binding.progressBar.visibility = progressBar
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.headerText.run {
            headerDoubleTextBinding.titleText.text = getString(R.string.txt_come_on)
            headerDoubleTextBinding.subtitleText.text = args.bookingAction.name
        }

        // A null description hides the text view entirely instead of leaving it blank.
        args.bookingAction.description?.let {
            binding.actionTextView.text = it
        } ?: run {
            binding.actionTextView.visibility = View.GONE
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.dataDetail.observe(viewLifecycleOwner, dataDetailObserver)
        viewModel.dataDetailEvents.observe(viewLifecycleOwner, dataDetailEventObserver)
        // The picked slot is booked (or cancelled) by BookingDetailActionListener; once done it goes
        // back to the list, and a refusal shows the slots again.
        viewModel.bookingCompleted.observe(viewLifecycleOwner) { done ->
            if (done) {
                // The previous screen reads the slot under this key; if there is no previous
                // entry, nothing is stored, but navigateUp still runs.
                findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("savedInductionBookingDetailBack", pickedSlot)

                findNavController().navigateUp()
            } else {
                // On failure the list comes back and the progress bar hides, so the user can pick
                // another slot.
                show(getString(R.string.txt_msg_error_generic))
                updateScreenVisibility(recyclerView = View.VISIBLE, progressBar = View.GONE)
            }
        }

        // A non-null staff-assign id takes priority over the action type: the week selector is
        // hidden and slots load by duration, even for an appointment.
        args.bookingAction.idStaffAssignTask?.let {  idStaffAssignTask ->
            binding.weekSelector.isVisible = false

            viewModel.launchDuration(
                duration = args.bookingAction.duration,
                idStaffAssignTask = idStaffAssignTask
            )
        } ?: run {

            if (args.bookingAction.type == BookingActionType.BOOK_APPOINTMENT){
                context?.let {
                    // The selector starts on the second day when the app's first week day is 7
                    var firstWeekDay = 1
                    if (viewModel.settingsRepository.getRegionalSettings().firstWeekDay == 7){
                        firstWeekDay = 2
                    }

                    val arrayDays: ArrayList<String> = arrayListOf()
                    arrayDays.addAll(it.getLettersDays())

                    val arrayMonths: ArrayList<String> = arrayListOf()
                    arrayMonths.addAll(it.getMonths())

                    binding.weekSelector.run {
                        setCalendarWeekSelectorListener(calendarListener)
                        setArrayLetterDays(arrayDays)
                        setArrayMonthsName(arrayMonths)
                        // The selector opens on the current day; firstWeekDay only shifts where
                        // the displayed week begins.
                        setSelectedDate(Calendar.getInstance().time, firstWeekDay)
                    }
                }

                binding.titleView.text = this.getString(R.string.txt_booking_date_msg)

                // The first load uses the current instant in UTC, so the date part can differ from
                // the local day shown in the selector. For example, 01:30 local time in UTC+2 is
                // sent as 23:30 on the previous day. A missing idTask is sent as 0.
                viewModel.launchInduction(
                    idTask = args.bookingAction?.idTask ?: 0,
                    date = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        Locale.US
                    )
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date())
                )

            }else {
                binding.weekSelector.isVisible = false

                // Missing group or task ids are sent as 0 rather than skipping the load.
                viewModel.launchGroup(
                    duration = args.bookingAction.duration,
                    idMemberGroupTask = args.bookingAction.idMemberGroupTask ?: 0,
                    idTask = args.bookingAction.idTask ?: 0
                )
            }
        }
    }

    /**
     * Builds a fresh adapter on each emission, with flags taken from the arguments. A tap passes
     * idStaff as text, or null if it is absent, together with the slot's dateTime. The empty-state
     * text is not touched here; the LOADING_STATE event or the week selector hides it before new
     * data arrives.
     */
    private val dataDetailObserver = Observer<ClassesCalendar> { induction ->
        binding.recyclerView.adapter = InductionBookingDetailAdapter(
            induction = induction,
            bookingActionId = args.bookingAction.idTask,
            isStaffAssignTask = args.bookingAction.idStaffAssignTask != null,
            isBookAppointment = args.bookingAction.type == BookingActionType.BOOK_APPOINTMENT,
            onClick = {
                pickedSlot = it
                BookingDetailActionListener(this).onBookingSelected(BookingData(it.idStaff?.toString(), it.dateTime))
            }
        )
        binding.recyclerView.isVisible = true
        binding.progressBar.isVisible = false
    }

    private val dataDetailEventObserver = Observer<InductionBookingDetailViewModel.Event> {
        when (it){
            // EMPTY_STATE hides the list and the progress bar together and shows the empty text
            // in the list area.
            InductionBookingDetailViewModel.Event.EMPTY_STATE -> {
                binding.recyclerView.isVisible = false
                binding.emptyStateText.isVisible = true
                binding.progressBar.isVisible = false
            }

            // Unlike EMPTY_STATE, this only shows a message and leaves the current visibility as
            // it is.
            InductionBookingDetailViewModel.Event.LIST_EMPTY -> {
                show(getString(R.string.txt_msg_error_empty_induction))
            }

            InductionBookingDetailViewModel.Event.SOMETHING_WENT_WRONG -> {
                show(getString(R.string.txt_msg_error_generic))
            }
            // Hides both the list and the empty text, so only the progress bar shows while slots
            // load.
            InductionBookingDetailViewModel.Event.LOADING_STATE -> {
                binding.recyclerView.isVisible = false
                binding.emptyStateText.isVisible = false
                binding.progressBar.isVisible = true
            }
            InductionBookingDetailViewModel.Event.TIMEOUT_ERROR -> {
                showTimeOutError()
            }
            InductionBookingDetailViewModel.Event.SAME_DAY_BOOKING -> {
                show(getString(R.string.txt_msg_error_other_day))
            }
        }
    }

    /**
     * Registered only on the appointment path. Each date the selector reports switches to the
     * loading state immediately, then reloads slots for that date with the same task id.
     */
    private val calendarListener = object : CalendarWeekSelectorListener{

        override fun onMessage(date: String) {
            binding.run {
                recyclerView.isVisible = false
                emptyStateText.isVisible = false
                progressBar.isVisible = true
            }

            viewModel.launchInduction(
                idTask = args.bookingAction.idTask ?: 0,
                date = date
            )
        }
    }
}
