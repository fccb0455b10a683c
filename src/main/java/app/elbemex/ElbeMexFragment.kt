/*
 * Shows one day's timetable of schedules in a RecyclerView and hands the user's booking,
 * cancellation, waiting-list and filter actions to a shared TextInputViewModel. Results come back
 * as LiveData events from the view-model. onViewCreated attaches one observer object per event and
 * onDestroyView detaches the same objects, so the observers live only as long as the view.
 * onResume reloads schedules for viewModel.selectedDate unless resumeSkipped is set, and
 * setAdapterList fills the list, creating the adapter on first use and then posting a delayed
 * scroll. Booking errors with certain codes open fee-and-credits dialogs.
 */
package app.elbemex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.NavHostFragment
import app.booking.BookingException
import app.booking.ui.TimetableAdapter
import app.booking2.BookingActions
import app.booking2.WaitingListAction
import app.callbacks2.CallbackDispatcher
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.FeeAndCreditsThreeButtonDialogFragment
import app.dialogs.FeeAndCreditsTwoButtonDialogFragment
import app.dialogs.LoadingMessageDialogFragment
import app.dialogs.ResultDialogFragment
import app.dialogs.SingleButtonConfirmationDialogFragment
import app.observers.DispatchingObserver
import app.tasks.ScrollRunnable
import app.tasks.ScrollTaskRunnable
import app.tasks.TaskRunnable
import app.elbemex.viewmodel.TextInputViewModel
import app.ui.booking.ScheduleDescriptionFragment
import app.ui.booking.WaitingListOptionsFragment
import app.ui.support.DateFormatter
import app.bindings.TimetableListBindingBase
import androidx.navigation.NavController
import waitinglist.WaitingListRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.elbemex.ui.activities.FilterCalendarTypesActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The TimetableAdapter is built with this fragment as an argument, and the BookingActions
 * overrides below do their work through the view-model.
 */
class ElbeMexFragment : Fragment(), BookingActions {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Stays null until the first setAdapterList call. Later calls reuse this instance and replace
     * its contents instead of building a new adapter.
     */
    var adapter: TimetableAdapter? = null
    lateinit var binding: TimetableListBindingBase
    var progressBar: ProgressBar? = null
    /**
     * Overwritten with the list position passed to updateCounter, updateBookingState,
     * updateBookingStatus and showProgress, so it holds the position of the last item acted on.
     */
    var scrollPosition = 0
    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it reaches STARTED, which the Activity Result API requires. The filter
     * activity's result is delivered to TimetableEventHandler.
     */
    val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TimetableEventHandler(this)
    )

    /**
     * Each observer is kept in a field so that the instance passed to observe in onViewCreated is
     * the same one passed to removeObserver in onDestroyView.
     */
    val errorObserver = CallbackDispatcher(26, this)
    /**
     * When set, its onCancel runs before a schedule is cancelled or booked through cancelSchedule,
     * updateBookingState or updateBookingStatus.
     */
    var dialogCallback: LoadingMessageDialogFragment.MessageDialogListener? = null
    val loadingObserver = DiaryClickLambda(this, 0)
    val cancelObserver = DiaryClickLambda(this, 1)
    val bookingObserver = SettingsClickLambda(this, 0)
    val scheduleObserver = ProfileClickLambda(this, 0)
    val feeObserver = DispatchingObserver(23, this)
    val titleObserver = TimetableEventHandler(this)
    val permissionObserver = SettingsClickLambda(this, 1)
    val queueObserver = ProfileClickLambda(this, 1)
    lateinit var navController: NavController
    /**
     * When true, the next onResume clears the flag and skips the reload exactly once. The
     * following resume reloads as usual.
     */
    val resumeSkipped = AtomicBoolean(false)
    /**
     * When non-null, its date picks the first day shown and its idSchedule picks the item to
     * scroll to. When null, today is shown.
     */
    var bookingAction: ElbeMexAction? = null
    val viewModel: TextInputViewModel by viewModel()
    /**
     * Lazy, so the settings colours are read on first use rather than during construction. This
     * one holds the secondary colour and the next holds the primary one.
     */
    val maxItems by lazy { viewModel.settingsRepository.colors.getSecondary() }
    val defaultItems by lazy { viewModel.settingsRepository.colors.getPrimary() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_HorarioScreen_Listado", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimetableListBindingBase.inflate(layoutInflater)
        // Passes the primary colour from settings to the binding.
        binding.setListState(defaultItems)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = NavHostFragment.findNavController(this)

        // Bound to viewLifecycleOwner, so events are delivered only while the view exists.
        viewModel.scheduleEvent.observe(viewLifecycleOwner, scheduleObserver)
        viewModel.bookingEvent.observe(viewLifecycleOwner, bookingObserver)
        viewModel.titleEvent.observe(viewLifecycleOwner, titleObserver)
        viewModel.feeEvent.observe(viewLifecycleOwner, feeObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        viewModel.queueEvent.observe(viewLifecycleOwner, queueObserver)
        viewModel.cancelEvent.observe(viewLifecycleOwner, cancelObserver)
        viewModel.permissionEvent.observe(viewLifecycleOwner, permissionObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, loadingObserver)

        val manager = LinearLayoutManager(context)
        binding.bookingList.layoutManager = manager
        binding.bookingList.setHasFixedSize(true)

        // The booked timestamp is parsed as UTC and reformatted as a day in the centre's IANA
        // zone. A booking at 23:30 UTC therefore falls on the next calendar day in a zone one hour
        // ahead. Without a booking date, today is taken from the device clock and default locale.
        // onResume uses this value, so it must be set before onResume runs.
        viewModel.selectedDate = bookingAction?.date?.let {
            DateFormatter.formatDate(
                DateFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                "yyyy-MM-dd",
                viewModel.settingsRepository.getCenterSettings().timeZoneByIana
            )
        } ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    override fun onResume() {
        super.onResume()
        if (resumeSkipped.get()) {
            resumeSkipped.set(false)
        } else {
            showLoadingState()

            // Re-attaches the view-model as listener on each resume. Nothing happens when the hub
            // is null, for example after onDestroyView cleared it.
            viewModel.bookingHub?.listener = viewModel
            viewModel.loadSchedules(viewModel.selectedDate, bookingAction)
        }
    }

    override fun onDestroyView() {
        viewModel.bookingHub?.let {
            // A failure while stopping is printed and swallowed, so the hub is still cleared and
            // every observer is still removed below.
            try {
                it.connection?.apply {
                    stop()
                    it.connection = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (viewModel.bookingHub != null) {
            viewModel.bookingHub = null
        }
        viewModel.scheduleEvent.removeObserver(scheduleObserver)
        viewModel.bookingEvent.removeObserver(bookingObserver)
        viewModel.loadingEvent.removeObserver(loadingObserver)
        viewModel.titleEvent.removeObserver(titleObserver)
        viewModel.feeEvent.removeObserver(feeObserver)
        viewModel.errorEvent.removeObserver(errorObserver)
        viewModel.queueEvent.removeObserver(queueObserver)
        viewModel.cancelEvent.removeObserver(cancelObserver)
        viewModel.permissionEvent.removeObserver(permissionObserver)
        super.onDestroyView()
    }

    /**
     * Mutates the caller's list by inserting a header at index 0, so adapter position equals
     * schedule index + 1. The reuse branch also clears the adapter's selected ids.
     */
    fun setAdapterList(list: ArrayList<Any>) {
        adapter?.let {
            // Leading header item
            list.add(0, Any())
            val adapterList = it.listReservations
            adapterList.clear()
            adapterList.addAll(list)
            it.selectedIds.clear()
            it.notifyDataSetChanged()
        } ?: run {
            list.add(0, Any())
            adapter = TimetableAdapter(
                list, this, viewModel.settingsRepository.getRegionalSettings(), bookingAction?.idSchedule,
                viewModel.selectedDate, viewModel.permission, defaultItems, maxItems
            )
            binding.bookingList.adapter = adapter
            bookingAction?.let { action ->
                val target = viewModel.schedules.indexOfFirst { it.id == action.idSchedule } + 1
                if (target > 0) {
                    // The scroll runs 300 ms later on the main looper rather than during this
                    // call. It happens only on the first fill, when the adapter is created.
                    Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(target, 2, this), 300)
                }
            } ?: run {
                val date = viewModel.selectedDate
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Both sides are yyyy-MM-dd strings parsed to midnight in the default zone, so
                // equal times mean selectedDate is today.
                val isToday = dateFormat.parse(date)!!.time ==
                    dateFormat.parse(dateFormat.format(Calendar.getInstance().time))!!.time
                if (isToday) {
                    // Scroll to the first schedule that starts after the current time
                    val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val now = timeFormat.parse(timeFormat.format(Date()))
                    var index = -1
                    if (now != null) {
                        index = viewModel.schedules.indexOfFirst {
                            timeFormat.parse(it.timeStart)?.after(now) == true
                        }
                    }
                    val target = index + 1
                    // When no schedule starts later today, index stays -1, target is 0 and the
                    // list is not scrolled.
                    if (target > 0) {
                        Handler(Looper.getMainLooper()).postDelayed(ScrollTaskRunnable(target, 1, this), 300)
                    }
                }
            }
        }
    }

    /**
     * Only the loading frame is hidden here. The list's visibility is not touched.
     */
    fun hideLoadingState() {
        binding.loadingFrame.visibility = View.GONE
    }

    /**
     * The id is forwarded to the view-model's subscribe or unsubscribe call according to the flag.
     */
    override fun updateCounter(id: Int, position: Int, isSubscribing: Boolean) {
        scrollPosition = position
        val subscribe = isSubscribing

        if (subscribe) {
            viewModel.subscribeActivity(id)
        } else {
            viewModel.unsubscribeActivity(id)
        }
    }

    override fun updateSchedule(schedule: Schedule, bookingId: Int) {
        val customData = ResultData()
        customData.title = getString(R.string.txt_warning)
        customData.subtitle = getString(R.string.txt_question_cancel_reservation)
        customData.text1 = getString(R.string.txt_cancel_external_activity_msg)
        customData.textButton1 = getString(R.string.btn_txt_yes)
        customData.textButton2 = getString(R.string.btn_txt_no)
        customData.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        customData.level = LevelResultScreen.WARNING
        // Only the first button gets an action, and it carries both the booking id and the
        // schedule for the cancellation.
        customData.listener1 = CancelBookingListener(this, bookingId, schedule)

        val dialogFragment = ResultDialogFragment()
        dialogFragment.resultData = customData
        dialogFragment.show(parentFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
    }

    override fun showSchedule(schedule: Schedule) {
        ScheduleDescriptionFragment().apply {
            this.schedule = schedule
        }.show(parentFragmentManager, "SCHEDULE_DESCRIPTION_TAG")
    }

    override fun cancelSchedule(schedule: Schedule) {
        // Any pending dialog callback is cancelled before the view-model starts the cancellation.
        dialogCallback?.onCancel()
        viewModel.cancelSchedule(schedule)
    }

    override fun showMessage(message: String?, isDatePicker: Boolean) {
        // A non-null message is treated as a date string and triggers a full reload with no
        // booking action. A null message only logs an analytics event, whose name is chosen by
        // isDatePicker.
        message?.let {
            showLoadingState()
            viewModel.loadSchedules(it, null)
        } ?: run {
            val eventName = if (isDatePicker) "Evnt_Btn_horarioScreen_SemanaPrevia" else "Evnt_Btn_horarioScreen_SemanaSiguiente"
            FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName, null)
        }
    }

    override fun updateBookingState(schedule: Schedule, id: Int, extra: Int?) {
        scrollPosition = id
        dialogCallback?.onCancel()
        // Differs from updateBookingStatus only in passing an optional Int extra rather than a
        // message. Both pass false as the third argument.
        viewModel.bookWithExtra(schedule, extra, false)
    }

    override fun updateBookingStatus(schedule: Schedule, id: Int, message: String?) {
        scrollPosition = id
        dialogCallback?.onCancel()
        viewModel.bookWithMessage(schedule, message, false)
    }

    override fun handleWaitingList(schedule: Schedule, action: WaitingListAction) {
        // Shared by the options dialog: it shows the loading frame, then asks the view-model to
        // subscribe with the chosen trigger.
        fun onSelection(trigger: WaitingListRepository.WaitingListTrigger) {
            binding.loadingFrame.visibility = View.VISIBLE
            viewModel.subscribeWaitingList(trigger, schedule)
        }

        fun showWaitForOpenSlotDialog() {
            // With no activityPermission, both toggles are false and the wait time is 0 minutes.
            viewModel.let { viewModel ->
                val options = WaitingListOptionsFragment.WaitingListOptionsData(
                    schedule,
                    viewModel.activityPermission?.isActiveWaitQueueNotification == true,
                    viewModel.activityPermission?.isActiveWaitQueueAutomatic == true,
                    viewModel.activityPermission?.amountMinutesFromActivityWaitQueue ?: 0
                )
                WaitingListOptionsFragment().apply {
                    this.options = options
                    onOptionsSelected = ::onSelection
                }.show(parentFragmentManager, "SUBSCRIBE_WAIT_QUEUE")
            }
        }

        when (action) {
            WaitingListAction.ADD_TO_WAITING_LIST -> {
                // The options dialog is offered only when the user's notification preference is
                // on. Otherwise a single-button notice is shown and nothing is subscribed.
                if (viewModel.settingsRepository.getSettings().notifications.wantPreference) {
                    showWaitForOpenSlotDialog()
                } else {
                    val title = getString(R.string.txt_cant_inscribe_queue_title)
                    val body = getString(R.string.txt_cant_inscribe_queue_body)
                    val button = getString(R.string.btn_txt_accept)
                    SingleButtonConfirmationDialogFragment().apply {
                        dialogData = DialogConfirmationDataSingleButton(
                            title, body, button, null, defaultItems
                        )
                    }
                        .show(parentFragmentManager, "CANT_INSCRIBE_QUEUE")
                }
            }

            WaitingListAction.CANCEL_TO_WAITING_LIST -> {
                val data = ResultData()
                data.title = getString(R.string.txt_warning)
                data.subtitle = getString(R.string.txt_confirm_cancel_queue_title)
                data.text1 = getString(R.string.txt_confirm_cancel_queue_description)
                data.textButton1 = getString(R.string.txt_confirm_title_button)
                data.textButton2 = getString(R.string.btn_txt_no)
                data.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                data.level = LevelResultScreen.WARNING
                data.listener1 = object : ResultDialogFragment.ActionListener {
                    override fun onAction() {
                        binding.loadingFrame.visibility = View.VISIBLE
                        viewModel.cancelWaitingList(schedule)
                    }
                }
                ResultDialogFragment().apply {
                    this.resultData = data
                }.show(parentFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
            }

            else -> {}
        }
    }

    override fun showProgress(schedule: Schedule, id: Int, progress: ProgressBar?) {
        scrollPosition = id
        progressBar = progress
        // Seat places are requested only for numbered-seat schedules. The progress bar is stored
        // in every case.
        if (schedule.bookingInfo.isNumberedSeat) {
            viewModel.getBookingPlaces(schedule)
        }
    }

    override fun hideLoading() {
        // Opens the filter activity. Only calendar booking types that match the group of at least
        // one loaded schedule's activity are sent. With schedules in groups 5, 5 and 7, only the
        // types with ids 5 and 7 pass.
        val intent = Intent(requireContext(), FilterCalendarTypesActivity::class.java)
        val byActivities = viewModel.let {
            it.calendarBookingTypes.filter { type -> it.schedules.any { schedule -> schedule.activity.idGroupActivity == type.id } }
        }
        intent.putParcelableArrayListExtra("GROUPS_LIST_KEY", ArrayList(byActivities))

        val activities = viewModel.let {
            // Collected into a HashSet, so each distinct ActivityFilterType is sent once even when
            // many schedules share an activity.
            it.schedules.mapTo(HashSet()) {
                ActivityFilterType(it.activity.id, it.activity.idGroupActivity, it.activity.name)
            }
        }
        intent.putParcelableArrayListExtra("ACTIVITIES_LIST_KEY", ArrayList(activities))
        intent.putExtra("IDS_SELECTED_KEY", viewModel.selectedIds)
        filterLauncher.launch(intent)
    }

    /**
     * Called before each loadSchedules, so the list stays hidden until something restores its
     * visibility.
     */
    fun showLoadingState() {
        binding.bookingList.visibility = View.GONE
        binding.loadingFrame.visibility = View.VISIBLE
    }

    fun showBookingError(bookingError: BookingException?) {
        // Codes 7033 and the even codes 1120 to 1130 open the two-button dialog, and the odd codes
        // 1121 to 1131 open the three-button one. A null error or any other code shows nothing.
        // error.code!! is reached only after the code matched a listed value.
        when (bookingError?.code) {
            7033, 1120, 1122, 1124, 1126, 1128, 1130 -> {
                bookingError?.let { error ->
                    val color = defaultItems
                    val title = getString(R.string.txt_attention)
                    val data = FeeAndCreditsDialogData(
                        title, error.msg, error.code!!,
                        error.actionFee, error.actionCredits,
                        FeeAndCreditsTwoButtonDialogFragmentListener(this)
                    )
                    FeeAndCreditsTwoButtonDialogFragment().apply {
                        this.data = data
                        this.color = color
                    }.show(parentFragmentManager, "")
                }
            }

            1121, 1123, 1125, 1127, 1129, 1131 -> {
                bookingError?.let { error ->
                    val color = defaultItems
                    val title = getString(R.string.txt_attention)
                    val data = FeeAndCreditsDialogData(
                        title, error.msg, error.code!!,
                        error.actionFee, error.actionCredits,
                        FeeAndCreditsThreeButtonListener(this)
                    )
                    FeeAndCreditsThreeButtonDialogFragment().apply {
                        this.data = data
                        this.color = color
                    }.show(parentFragmentManager, "")
                }
            }
        }
    }

    override fun setEnabled(value: Boolean) {
        // The new flag is applied at once rather than on the next load.
        viewModel.let {
            it.filterEnabled = value
            it.applyFilters()
        }
    }

    override fun showError(message: String?) {
        // Hides the soft keyboard for the focused view first. Then the TaskRunnable with the
        // message runs 100 ms later on the main looper.
        activity?.currentFocus?.let {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(11, this, message), 100)
    }
}
