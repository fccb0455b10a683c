/*
 * Retrofit call with no fixed path, so each call's @Url argument supplies the full address; the
 * QrDynamicDto arrives as a Deferred.
 */
package app.network

import com.zalnerix.common.entities.api.qr.QrDynamicDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface QrDynamicApi {
    @GET
    fun getQrDynamic(@Url url:String):Deferred<QrDynamicDto>
}
