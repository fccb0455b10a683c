package app.prefs

import android.content.Context

/**
 * Private preferences file holding the ads identifier, keyed with a file-name prefix.
 */
class AdsPreferences (appContext: Context) {

    private val prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    // ADS
    private val idAdsKey = FILE_NAME + "_IdAdsString"

    /** The stored ads id; empty when none is stored. */
    fun getIdAds(): String = prefs.getString(idAdsKey, "") ?: ""

    fun saveIdAds(idAds: String) = prefs.edit().putString(idAdsKey, idAds).apply()

    companion object {
        private const val FILE_NAME = "AdsPreferences"
    }

}
