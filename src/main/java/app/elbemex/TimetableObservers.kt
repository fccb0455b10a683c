/*
 * Observers and callbacks that connect the timetable fragment to its view model: each takes a
 * LiveData value, a dialog answer or an activity result, then updates the fragment's loading
 * state, dialog, adapter or toasts, or asks the view model to reload the selected date. Several
 * classes branch on a kind integer fixed at construction, so one class serves two streams. Each
 * branch casts the value to the type its stream carries, so the kind must match the LiveData it
 * observes. They share the fragment's dialogCallback, scrollPosition and the view model's
 * selectedDate.
 */
package app.elbemex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.dialogs.DialogListener
import app.dialogs.LoadingMessageDialogFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected

// The timetable's observers and callbacks (ElbeMexFragment builds them; their bodies were R8's
// lambda classes, written from what the fragment and its view model give them).

/**
 * The filter's answer (FilterCalendarTypesActivity's IDS_SELECTED_KEY: the groups and activities
 * chosen) and a booked class's access checked.
 */
class TimetableEventHandler(private val fragment: ElbeMexFragment) :
    ActivityResultCallback<ActivityResult>, Observer<ValidateAccessInfo> {

    /**
     * Only an OK result that carries a FilterTypeSelected under IDS_SELECTED_KEY is applied. It
     * sets resumeSkipped, stores the selection, and republishes the filtered list. A cancelled
     * screen or a missing extra leaves the filters unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val selected = result.data?.getParcelableExtra<FilterTypeSelected>("IDS_SELECTED_KEY") ?: return
        fragment.resumeSkipped.set(true)
        fragment.viewModel.selectedIds = selected
        fragment.viewModel.applyFilters()
    }

    override fun onChanged(value: ValidateAccessInfo) {
        fragment.hideLoadingState()
        // Loading is hidden whatever the status. On 200, workout access takes priority;
        // urlStreaming opens in an external viewer only when accessToWorkout is null, and nothing
        // happens if both are null.
        when (value.status) {
            200 -> value.accessToWorkout?.let {
                fragment.navController.navigate(ActionToNavToBookingWorkout(it))
            } ?: value.urlStreaming?.let {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            else -> Toast.makeText(fragment.context, value.message ?: fragment.getString(R.string.txt_generic_error_message), Toast.LENGTH_LONG).show()
        }
    }
}

/** Kind 0: the loading message while a booking waits; kind 1: a booking cancelled elsewhere. */
class DiaryClickLambda(private val fragment: ElbeMexFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The kind 0 value is a string resource id. The open loading dialog's text is
                // updated, or a new dialog is shown and kept so later messages reuse it.
                val message = fragment.getString(value as Int)
                fragment.dialogCallback?.onMessageChanged(message)
                    ?: run { fragment.dialogCallback = LoadingMessageDialogFragment.show(fragment.parentFragmentManager, message) }
            }
            else -> {
                // Closes any open loading dialog and drops the reference, so the next message
                // opens a fresh dialog.
                fragment.dialogCallback?.onAccept()
                fragment.dialogCallback = null
                fragment.showLoadingState()
            }
        }
    }
}

/** Kind 0: a booking's or a cancel's outcome; kind 1: a class's places (numbered, or the room's map). */
class SettingsClickLambda(private val fragment: ElbeMexFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The kind 0 value must be a BookingResult. The dialog closes and the countdown
                // stops whatever the outcome.
                val result = value as BookingResult
                fragment.dialogCallback?.onAccept()
                fragment.dialogCallback = null
                fragment.viewModel.bookingCountdownTimer?.cancel()
                // On success, only the returned schedule is patched at scrollPosition. On failure,
                // the whole selected date reloads with no action.
                if (result.isSuccess) {
                    result.schedule?.let { fragment.adapter?.updateSchedule(it, fragment.scrollPosition) }
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                    fragment.showLoadingState()
                    fragment.viewModel.loadSchedules(fragment.viewModel.selectedDate, null)
                }
            }
            else -> {
                // Places arrive either as a room map or as a list. They are stored only when
                // placesSchedule is set, but the row is refreshed either way.
                fragment.progressBar?.visibility = View.GONE
                fragment.viewModel.placesSchedule?.let { schedule ->
                    @Suppress("UNCHECKED_CAST")
                    when (value) {
                        is BookingPlaceMap -> schedule.bookingPlaceMap = value
                        else -> schedule.places = value as ArrayList<PlaceReservationInfo>
                    }
                }
                fragment.adapter?.let {
                    it.shouldAnimate = true
                    it.notifyItemChanged(fragment.scrollPosition)
                }
            }
        }
    }
}

/** Kind 0: the day's classes (the list shown); kind 1: the waiting list joined or left. */
class ProfileClickLambda(private val fragment: ElbeMexFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = ArrayList(value as ArrayList<Any>)
                fragment.hideLoadingState()
                fragment.binding.bookingList.visibility = View.VISIBLE
                fragment.setAdapterList(list)
            }
            else -> {
                // The kind 1 value is a Pair of a success flag and a message. Only a literal true
                // counts as success; otherwise the toast shows the message unless it is blank or
                // not a String.
                val (success, message) = value as Pair<*, *>
                fragment.hideLoadingState()
                if (success == true) {
                    fragment.showLoadingState()
                    fragment.viewModel.loadSchedules(fragment.viewModel.selectedDate, null)
                } else {
                    Toast.makeText(fragment.context, (message as? String)?.ifBlank { null } ?: fragment.getString(R.string.txt_generic_error_message), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

/** The cancel dialog's yes: the booking of [schedule] (the row [position]) is cancelled. */
class CancelBookingListener(
    private val fragment: ElbeMexFragment,
    private val position: Int,
    private val schedule: com.zalnerix.common.entities.api.booking.Schedule
) : app.dialogs.ResultDialogFragment.ActionListener {
    override fun onAction() {
        // The row is recorded first so that the booking-result observer later patches this
        // position.
        fragment.scrollPosition = position
        fragment.cancelSchedule(schedule)
    }
}

/** The fee dialog's answer (a booking refused for want of fee): nothing is booked; the day reloads. */
class FeeAndCreditsTwoButtonDialogFragmentListener(private val fragment: ElbeMexFragment) : DialogListener {
    override fun onCancel() = Unit
    override fun onDismiss() = Unit
    /**
     * Cancel and dismiss do nothing; accept reloads selectedDate with a null action, so
     * selectedScheduleId keeps its value.
     */
    override fun onAccept() {
        fragment.showLoadingState()
        fragment.viewModel.loadSchedules(fragment.viewModel.selectedDate, null)
    }
}

/** The fee-or-credits dialog's answer: as the two-button one. */
class FeeAndCreditsThreeButtonListener(private val fragment: ElbeMexFragment) : DialogListener {
    override fun onCancel() = Unit
    override fun onDismiss() = Unit
    /**
     * Behaves the same as the two-button listener: only accept reloads the selected date.
     */
    override fun onAccept() {
        fragment.showLoadingState()
        fragment.viewModel.loadSchedules(fragment.viewModel.selectedDate, null)
    }
}
