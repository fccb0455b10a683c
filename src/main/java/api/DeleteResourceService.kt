/*
 * Declares a Retrofit DELETE on any caller-supplied URL, discarding the response body.
 */
package api

import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Url

interface DeleteResourceService {
    @DELETE
    fun deleteResource(@Url url: String): Deferred<Unit>
}
