/*
 * Declares what a booking screen must do: show, update and cancel a Schedule, track a reservation
 * counter, change waiting-list entries, and show progress, loading, enabled state, messages and
 * errors.
 */
package app.booking2

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

interface BookingActions {
    fun showSchedule(schedule: Schedule)
    fun showMessage(message: String?, success: Boolean)
    fun updateSchedule(schedule: Schedule, mCounter: Int)
    fun updateCounter(mCurrentCounter: Int, addToCount: Int, reservated: Boolean)
    fun cancelSchedule(schedule: Schedule)
    /**
     * Here the progress bar may be null, unlike the same method in BookingListener.
     */
    fun showProgress(schedule: Schedule, mCurrentCounter: Int, progressBar: ProgressBar?)
    fun handleWaitingList(schedule: Schedule,action: WaitingListAction)
    fun updateBookingState(schedule: Schedule, mCurrentCounter: Int, bookingId: Int?)
    fun hideLoading()
    fun setEnabled(enable : Boolean)
    fun updateBookingStatus(schedule : Schedule,mCurrentCounter : Int , n : String?)
    fun showError(message: String?)
}
