/*
 * Retrofit POST that delivers ParamsNotificationPushLopd as the body to a url the caller chooses.
 * The Response wrapper carries the status, with no parsed payload.
 */
package app.network.api

import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LopdPushNotificationApi {
    @POST
    fun sendPushNotification(
        @Url url: String,
        @Body params: ParamsNotificationPushLopd
    ): Deferred<Response<Unit>>
}
