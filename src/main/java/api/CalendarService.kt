/*
 * Declares two Retrofit GETs on caller-supplied URLs: one fetches CalendarData and the other the
 * calendar's booking types. Each returns a Deferred that the caller awaits.
 */
package api

import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CalendarService {
    @GET
    fun getCalendarData(@Url url: String): Deferred<CalendarData>

    @GET
    fun getCalendarBookingTypes(@Url url: String): Deferred<CalendarBookingTypes>
}
