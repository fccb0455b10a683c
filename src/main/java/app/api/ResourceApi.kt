/*
 * Retrofit DELETE against any full URL, with success read only from the Response status.
 */
package app.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

interface ResourceApi {

    @DELETE
    fun deleteByUrl(@Url url: String): Deferred<Response<Unit>>
}
