/*
 * Two Retrofit calls on caller-supplied urls: a PUT that sends a BasculeConfig body and a GET for
 * SettingsData. Both are wrapped in Response, so callers can see the HTTP status.
 */
package app.network.api

import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface BasculeConfigApi {
    @PUT
    fun updateBasculeConfig(
        @Url url: String,
        @Body body: BasculeConfig
    ): Deferred<Response<Unit>>

    @GET
    fun getSettings(
        @Url url: String,
    ): Deferred<Response<SettingsData>>
}
