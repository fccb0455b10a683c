/*
 * Declares a Retrofit GET that fetches ReservationHistoryData from a URL the caller supplies.
 */
package api

import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ReservationHistoryService {
    @GET
    fun getReservationHistory(@Url url: String): Deferred<ReservationHistoryData>
}
