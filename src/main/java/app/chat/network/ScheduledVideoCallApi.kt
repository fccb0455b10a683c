/*
 * Declares a single Retrofit POST that sends a GetScheduledVideoCallDataAccess body to a full URL
 * supplied by the caller and returns a Deferred of the access data.
 */
package app.chat.network

import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ScheduledVideoCallApi {

    @POST
    fun getScheduledVideoCallData(
        @Url url: String,
        @Body request: GetScheduledVideoCallDataAccess
    ): Deferred<ScheduledVideoCallDataAccessDto>
}
