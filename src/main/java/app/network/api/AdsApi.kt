package app.network.api

import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AdsApi {
    /**
     * notificationId is appended as the idAd query parameter to the given url; a null one is left out.
     */
    @GET
    fun getAds(
        @Url url: String,
        @Query("idAd") notificationId: String?
    ): Deferred<AdsData>
}
