/*
 * Declares a bodiless Retrofit POST that returns the full Response, so callers can check its
 * status.
 */
package api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface PostRequestService {
    @POST
    fun postRequest(@Url url: String): Deferred<Response<Unit>>
}
