package app.network.api

import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AdsApi {
    /**
     * idAd is appended as a query parameter to the given url.
     */
    @GET
    fun getAds(
        @Url url: String,
        @Query("idAd") idAd: String
    ): Deferred<AdsData>
}
