/*
 * Declares a Retrofit POST that sends BookingParams as the body to a caller-supplied URL, ignoring
 * the response body.
 */
package api

import com.zalnerix.common.entities.api.booking.BookingParams
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BookingService {
    @POST
    fun postBooking(@Url url: String, @Body params: BookingParams): Deferred<Unit>
}
