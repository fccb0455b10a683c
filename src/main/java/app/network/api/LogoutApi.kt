/*
 * Retrofit POST that sends LogoutParams to the given url and returns only the Response, since the
 * reply has no parsed body.
 */
package app.network.api

import com.zalnerix.common.entities.api.LogoutParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutApi {
    @POST
    fun logout(
        @Url url: String,
        @Body body: LogoutParams,
    ): Deferred<Response<Unit>>
}
