/*
 * Retrofit POST that sends ParamsNotificationPushLopd to the url supplied by the caller. It
 * returns the Response, whose body is not parsed.
 */
package app.network.api

import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationApi {
    @POST
    fun sendPushNotification(
        @Url url: String,
        @Body params: ParamsNotificationPushLopd
    ): Deferred<Response<Unit>>
}
