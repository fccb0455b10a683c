/*
 * Callback contract for booking items. It repeats five BookingActions signatures and adds a click
 * on a Schedule; its showProgress takes a non-null ProgressBar.
 */
package app.booking2

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

interface BookingListener {
    fun updateSchedule(schedule: Schedule, mCounter: Int)
    fun updateCounter(mCurrentCounter: Int, addToCount: Int, reservated: Boolean)
    fun cancelSchedule(schedule: Schedule)
    fun showProgress(schedule: Schedule, mCurrentCounter: Int, progressBar: ProgressBar)
    fun handleWaitingList(schedule: Schedule,action: WaitingListAction)
    fun onScheduleClick(schedul: Schedule)
}
