/*
 * Shows the member's reservations as a list grouped by date and handles each row's booking
 * actions. onViewCreated ties seven LiveData streams of MyReservationsViewModel to observers held
 * as fields, and onDestroyView removes them and stops the booking hub connection. onResume points
 * the hub's listener at the view model and calls showEmptyState, which clears the items and
 * reloads; the reservations observer then swaps in a new adapter. Row actions open confirm dialogs
 * whose actions close the shared loading dialog and call the view model, and replies on errorData
 * or messageData close the loader and reload again.
 */
package app.elbemex

import app.booking.ui.DateReservationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.bindings.ReservationsBindingBase
import app.ui.booking.ScheduleDescriptionFragment
import app.dialogs.LoadingMessageDialogFragment
import app.dialogs.ResultDialogFragment
import app.booking2.BookingListener
import app.booking2.WaitingListAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.elbemex.viewmodel.MyReservationsViewModel

class MyReservationsFragment : Fragment(), BookingListener {

    val viewModel: MyReservationsViewModel by viewModel()

    /**
     * The list adapter. A new one is made for each emitted list.
     */
    var reservationAdapter: DateReservationAdapter? = null

    /**
     * Listener of the open loading dialog, or null when none is shown; callbackDispatcher creates
     * it, and the error and message observers accept and clear it.
     */
    var loadingDialog: LoadingMessageDialogFragment.MessageDialogListener? = null
    var selectedSchedule: Schedule? = null
    /**
     * Row index of the last cancel or places request, set by BookingCancelConfirmListener and by
     * showProgress.
     */
    var selectedPosition = 0
    /**
     * Row spinner passed to showProgress; deviceStatusObserver hides and clears it when stateData
     * emits.
     */
    var progressBar: ProgressBar? = null

    /**
     * Set in onViewCreated; NavigateToCreditsListener reads it, and reading it before the view
     * exists throws.
     */
    lateinit var navController: NavController
    lateinit var binding: ReservationsBindingBase

    /**
     * Computed on first use, in onCreateView, and cached for the fragment's life;
     * NavigateToCreditsListener also reads it.
     */
    val customColor: Int by lazy {
        viewModel.colorSource.getPrimary()
    }

    private val customTextColor: Int by lazy {
        viewModel.colorSource.getSecondary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReservationsBindingBase.inflate(inflater).apply {
            itemState = customColor
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The connection is stopped before the hub is dropped; an exception from stop is only
        // printed and the hub is still cleared.
        viewModel.bookingHub?.apply {
            try {
                connection?.stop()
                connection = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.bookingHub = null
        // Each observer added in onViewCreated is removed here, one for one.
        viewModel.reservations.removeObserver(itemObserver)
        viewModel.cancelData.removeObserver(callbackDispatcher)
        viewModel.errorData.removeObserver(errorScreenObserver)
        viewModel.stateData.removeObserver(deviceStatusObserver)
        viewModel.waitingListData.removeObserver(fragmentCallback)
        viewModel.emptyData.removeObserver(emptyItemObserver)
        viewModel.messageData.removeObserver(fragmentResultCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The listener is reassigned on every resume, then the list is reset and fetched again.
        viewModel.bookingHub?.listener = viewModel
        showEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.reservationList.layoutManager = LinearLayoutManager(context)
        binding.reservationList.setHasFixedSize(true)
        viewModel.reservations.observe(viewLifecycleOwner, itemObserver)
        viewModel.cancelData.observe(viewLifecycleOwner, callbackDispatcher)
        viewModel.errorData.observe(viewLifecycleOwner, errorScreenObserver)
        viewModel.stateData.observe(viewLifecycleOwner, deviceStatusObserver)
        viewModel.waitingListData.observe(viewLifecycleOwner, fragmentCallback)
        viewModel.emptyData.observe(viewLifecycleOwner, emptyItemObserver)
        viewModel.messageData.observe(viewLifecycleOwner, fragmentResultCallback)
    }

    /**
     * Opens the schedule details as a dialog in the child fragment manager.
     */
    override fun onScheduleClick(schedule: Schedule) {
        val scheduleDescriptionFragment = ScheduleDescriptionFragment()
        scheduleDescriptionFragment.schedule = schedule

        @Suppress("DEPRECATION")
        scheduleDescriptionFragment.show(childFragmentManager, SCHEDULE_DESCRIPTION_TAG)
    }

    /**
     * Shows a warning dialog whose mainAction, a BookingCancelConfirmListener built with this
     * schedule and row position, performs the cancel.
     */
    override fun updateSchedule(schedule: Schedule, position: Int) {
        val resultData =
            ResultData()
                .apply {
                    title = getString(R.string.txt_warning)
                    subtitle = getString(R.string.txt_question_cancel_reservation)
                    text1 = getString(R.string.txt_cancel_external_activity_msg)
                    textButton1 = getString(R.string.btn_txt_yes)
                    textButton2 = getString(R.string.btn_txt_no)
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                    level = LevelResultScreen.WARNING
                    mainAction = BookingCancelConfirmListener(
                        this@MyReservationsFragment,
                        position,
                        schedule
                    )
                }
        val resultDialogFragment = ResultDialogFragment()
        resultDialogFragment.resultData = resultData
        resultDialogFragment.show(childFragmentManager, CANCEL_BOOKINGS_ACTIVITY)
    }

    /**
     * Adds or removes the favorite activity at position depending on add.
     */
    override fun updateCounter(position: Int, type: Int, add: Boolean) {
        if (add)
            viewModel.assignFavoriteActivity(position)
        else
            viewModel.deleteFavoriteActivity(position)
    }

    /**
     * Closes any open loader first, then cancels at once without a confirm dialog.
     */
    override fun cancelSchedule(schedule: Schedule) {
        loadingDialog?.onCancel()
        viewModel.cancelSchedule(schedule)
    }

    /**
     * Asks to confirm leaving the waiting list; on confirm the loader is closed and
     * cancelToWaitingList runs for this schedule.
     */
    override fun handleWaitingList(schedule: Schedule, action: WaitingListAction) {
        val resultData =
            ResultData()
                .apply {
                    title = getString(R.string.txt_warning)
                    subtitle = getString(R.string.txt_confirm_cancel_queue_title)
                    text1 = getString(R.string.txt_confirm_cancel_queue_description)
                    textButton1 = getString(R.string.txt_confirm_title_button)
                    textButton2 = getString(R.string.btn_txt_no)
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                    level = LevelResultScreen.WARNING
                    mainAction = object : ResultDialogFragment.ActionListener {
                        override fun onAction() {
                            loadingDialog?.onCancel()
                            viewModel.cancelToWaitingList(schedule)
                        }
                    }
                }
        val resultDialogFragment = ResultDialogFragment()
        resultDialogFragment.resultData = resultData

        @Suppress("DEPRECATION")
        resultDialogFragment.show(childFragmentManager, CANCEL_BOOKING_ACTIVITY_DIALOG)
    }

    /**
     * Stores the row's schedule, position and spinner so the stateData reply can hide that
     * spinner, then requests the places.
     */
    override fun showProgress(schedule: Schedule, position: Int, progressBar: ProgressBar) {
        this.selectedSchedule = schedule
        this.selectedPosition = position
        this.progressBar = progressBar
        viewModel.getBookingPlaces(schedule)
    }

    // Hides the list, shows the loader and reloads the reservations.
    fun showEmptyState() = with(binding) {
        // Called from onResume and from the error, waiting-list and message observers, so each of
        // these reloads the whole list.
        reservationList.visibility = View.GONE
        notifyText.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        viewModel.run {
            // Cleared before getSchedules so the reload starts from an empty list.
            reservationItems.clear()
            getSchedules()
        }
    }

    /**
     * Each emission is a list of pairs, a String key with its schedules; the loader is hidden and
     * a new adapter replaces the old one.
     */
    private val itemObserver = Observer<ArrayList<Pair<String, ArrayList<Schedule>>>> { schedules ->
        binding.progressBar.visibility = View.GONE
        binding.reservationList.visibility = View.VISIBLE
        reservationAdapter = DateReservationAdapter(schedules, this, customColor, customTextColor)
        binding.reservationList.adapter = reservationAdapter
    }

    /**
     * An error result closes the loader and reloads the list, the same steps as
     * fragmentResultCallback.
     */
    private val errorScreenObserver = Observer<BookingResult> {
        loadingDialog?.onAccept()
        loadingDialog = null
        showEmptyState()
    }

    private val fragmentCallback = Observer<Any?> {
        showEmptyState()
    }

    private val fragmentResultCallback = Observer<Any?> {
        loadingDialog?.onAccept()
        loadingDialog = null
        showEmptyState()
    }

    /**
     * The Int is a string resource id, shown as the loading message: in the open loader, or in a new
     * one whose returned listener is kept so later replies can close it.
     */
    private val callbackDispatcher = Observer<Int> { messageRes ->
        loadingDialog?.onMessageChanged(getString(messageRes))
            ?: run { loadingDialog = LoadingMessageDialogFragment.show(childFragmentManager, getString(messageRes)) }
    }

    /**
     * Clears only the row spinner stored by showProgress; the emitted value itself is ignored.
     */
    private val deviceStatusObserver = Observer<Any?> {
        progressBar?.visibility = View.GONE
        progressBar = null
    }

    /**
     * false changes nothing, so the loader stays until the reservations list arrives.
     */
    private val emptyItemObserver = Observer<Boolean> { isEmpty ->
        if (isEmpty) {
            binding.progressBar.visibility = View.GONE
            binding.notifyText.visibility = View.VISIBLE
        }
    }

    companion object {
        /** Read by the dispatchers that observe this fragment (their static initialisation). */
        const val DEFAULT_VALUE = 0
        const val INITIAL_VALUE = 0
        /**
         * Bundle keys under which NavigateToCreditsListener puts the URL and the color.
         */
        const val ARG_SOURCE_URL = "URL_CUSTOM"
        const val ARG_CUSTOM_COLOR = "CUSTOM_COLOR"
        /**
         * Tags of the dialogs shown in the child fragment manager.
         */
        private const val CANCEL_BOOKINGS_ACTIVITY = "CANCEL_MY_BOOKINGS_ACTIVITY_DIALOG"
        private const val CANCEL_BOOKING_ACTIVITY_DIALOG = "CANCEL_BOOKING_ACTIVITY_DIALOG"
        private const val SCHEDULE_DESCRIPTION_TAG = "SCHEDULE_DESCRIPTION_TAG"
    }
}
