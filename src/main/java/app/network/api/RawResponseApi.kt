/*
 * Retrofit GET on any path that returns the Response for its status and headers only.
 */
package app.network.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface RawResponseApi {
    @GET
    fun getRawResponse(@Url resourcePath: String): Deferred<Response<Unit>>
}
