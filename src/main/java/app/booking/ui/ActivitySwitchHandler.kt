/*
 * Turns a switch toggle into a counter update for one schedule's activity and position, sending
 * the switch's own state instead of the isChecked argument.
 */
package app.booking.ui

import app.booking2.BookingListener
import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.common.entities.api.booking.Schedule

class ActivitySwitchHandler(
    private val listener: BookingListener,
    private val schedule: Schedule,
    private val ccs: CustomCompactSwitch,
    private val position: Int
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        listener.updateCounter(schedule.activity.id, position, ccs.isSwitchedOn())
    }
}
