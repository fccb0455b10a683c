package remote

import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface SettingsApi {
    /**
     * The signed-in member's settings; the access token travels in the Authorization header the
     * AuthInterceptor adds.
     */
    @GET
    fun getSettings(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<SettingsData>
}
