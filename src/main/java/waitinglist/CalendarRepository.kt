package waitinglist

import android.content.Context
import api.CalendarService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes

/**
 * The timetable's calendar (written from its callers, the timetable view model's
 * requestResultScheduleCurrentId and CheckCalendarTypesCall): the classes of a day and the booking
 * types (groups) the timetable can be filtered by.
 */
class CalendarRepository(
    private val context: Context,
    private val calendarService: CalendarService
) {

    /** The classes of the day [calendarId] ("yyyy-MM-dd"). */
    suspend fun getCalendarApp(calendarId: String): Result<CalendarData> = try {
        Result.Success(
            calendarService.getCalendarData(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_calendar_app, calendarId)
            ).await()
        )
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }

    /** The booking types of the centre's calendar. */
    suspend fun checkCalendarTypes(): Result<CalendarBookingTypes> = try {
        Result.Success(
            calendarService.getCalendarBookingTypes(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_calendar_booking_types)
            ).await()
        )
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
