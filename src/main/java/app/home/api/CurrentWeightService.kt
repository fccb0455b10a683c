/*
 * Retrofit GET of the current weight from a full URL given by the caller, returned as a Deferred
 * to await.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CurrentWeightService {

    @GET
    fun fetchCurrentWeight(@Url url: String):
            Deferred<CurrentWeightData>

}
