/*
 * Retrofit GET for VirtualClassDbo and a PUT with no body, both on caller-built urls. The PUT
 * returns the Response for its status.
 */
package app.network.api

import com.zalnerix.common.entities.api.VirtualClassDbo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface VirtualClassApi {
    @PUT
    fun updateVirtualClass(
        @Url url: String,
    ): Deferred<Response<Unit>>

    @GET
    fun getVirtualClass(
        @Url url: String,
    ): Deferred<VirtualClassDbo>
}
