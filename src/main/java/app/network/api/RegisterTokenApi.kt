/*
 * Retrofit POST that sends RegisterTokenData as the body to the given url. The caller reads
 * success from the returned Response.
 */
package app.network.api

import com.zalnerix.common.entities.api.RegisterTokenData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegisterTokenApi {
    @POST
    fun registerToken(
        @Url url: String,
        @Body token: RegisterTokenData
    ): Deferred<Response<Unit>>
}
