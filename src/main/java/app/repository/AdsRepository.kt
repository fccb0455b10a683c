package app.repository

import android.content.Context
import app.network.api.AdsApi
import app.prefs.AdsPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import app.network.getBaseUrl

class AdsRepository(
    private val context: Context,
    private val adsApi: AdsApi,
    private val adsPreferences: AdsPreferences
) {

    @Suppress("DEPRECATION")
    suspend fun getAds(): Result<AdsData> = try {
        val url = getBaseUrl(context, R.string.url_base_notifications) + context.getString(R.string.endpoint_get_notifications)
        val adsId: String = adsPreferences.getIdAds()
        // A blank stored id is sent as null rather than as an empty string.
        val response: AdsData? = adsApi.getAds(url = url, notificationId = if (adsId.isBlank()) null else adsId).await()
        // A null body is turned into a failure carrying a plain Exception, so callers never get a
        // null success.
        if (response != null) Result.Success(response) else Result.Failure(exception = Exception())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Keeps the id of the ad the member closed: it is sent with the next request and not shown again. */
    fun saveIdAdsCache(idAds: String) = adsPreferences.saveIdAds(idAds)

    /** The id of the ad the member closed last; empty when none. */
    fun getIdAdsCache(): String = adsPreferences.getIdAds()
}
