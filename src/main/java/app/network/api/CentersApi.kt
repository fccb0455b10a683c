/*
 * Retrofit GET that fetches a CentersDataList from a full url and adds each entry of the headers
 * map as a request header.
 */
package app.network.api

import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface CentersApi {
    @GET
    fun getCenters(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<CentersDataList>
}
