/*
 * Callback through which a chosen booking is passed to whoever listens.
 */
package timetable.booking2

import com.zalnerix.common.entities.uimodel.elbemex.BookingData

interface BookingSelectionListener {
	fun onBookingSelected(bookingData: BookingData)
}
