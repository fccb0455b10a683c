/*
 * Binds a booking button once the number of spaces is known. Its click goes to BaseBinding with
 * that count, its text comes from the schedule, its colors come from the style's x and y, and it
 * is enabled only when the booking is reservable.
 */
package app.booking.ui

import android.content.res.ColorStateList
import android.widget.Button
import app.booking2.BookingActions
import com.zalnerix.common.entities.api.booking.Schedule

class BookingButtonBinder(
    private val bindState: Button,
    private val schedule: Schedule,
    private val colors: BookingStyle,
    private val listener: BookingActions,
    private val position: Int
): BookingButtonCallback {

    override fun onClick(numOfSpaces: Int) {
        bindState.setOnClickListener(BaseBinding(listener, schedule, position, numOfSpaces))
        bindState.text = schedule.bookingStateText
        bindState.backgroundTintList = ColorStateList.valueOf(colors.x)
        bindState.setTextColor(ColorStateList.valueOf(colors.y))
        bindState.isEnabled = schedule.bookingInfo.isReservable
    }
}
