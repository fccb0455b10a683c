/*
 * Rebinds the button when a place id is chosen. Its click goes to PlaceClickListener with that id,
 * its text comes from the schedule, its background and text colors come from x and y, and it is
 * enabled only when the booking is reservable.
 */
package app.booking.ui

import android.content.res.ColorStateList
import android.widget.Button
import app.booking2.BookingActions
import com.zalnerix.common.entities.api.booking.Schedule

class PlaceSelectedHandler(
    private val button: Button,
    private val schedule: Schedule,
    private val colors: BookingStyle,
    private val listener: BookingActions,
    private val position: Int
) : (String) -> Unit {

    override fun invoke(placeId: String) {
        button.setOnClickListener(PlaceClickListener(listener, schedule, position, placeId))
        button.text = schedule.bookingStateText
        button.backgroundTintList = ColorStateList.valueOf(colors.x)
        button.setTextColor(ColorStateList.valueOf(colors.y))
        button.isEnabled = schedule.bookingInfo.isReservable
    }
}
