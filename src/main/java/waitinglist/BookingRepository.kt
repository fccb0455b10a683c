package waitinglist

import android.content.Context
import api.BookingService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingParams

/** A class booked, with the numbered place chosen when the room has them (the timetable's booking). */
class BookingRepository(
    private val context: Context,
    private val bookingService: BookingService
) {

    suspend fun book(scheduleId: Int, params: BookingParams): Result<Unit> = try {
        bookingService.postBooking(
            getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_book_schedule, scheduleId),
            params
        ).await()
        Result.Success(Unit)
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
