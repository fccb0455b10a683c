package app.repository

import android.content.Context
import app.network.getBaseUrl
import app.prefs.SettingsPreferences
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TimeZoneData
import remote.SettingsApi

/**
 * The member's settings: fetched after login and stored, so that every screen reads the same copy.
 */
class SettingsRepository(
    private val context: Context,
    private val settingsApi: SettingsApi,
    private val settingsPreferences: SettingsPreferences
) {
    /**
     * The stored settings; defaults until the first fetch is saved.
     */
    fun getSettings(): SettingsData =
        settingsPreferences.personalData.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, SettingsData::class.java) }
            ?: SettingsData()

    /** The branding colours the Compose screens draw with. */
    val colors: SettingsColors get() = SettingsColors(context)

    /** The time zone of the member's centre, when the settings give one. */
    fun getTimeZoneData(): TimeZoneData? = getSettings().timeZone

    fun saveSettings(settingsData: SettingsData) {
        settingsPreferences.personalData = Gson().toJson(settingsData)
    }

    /**
     * The settings of the signed-in member; a failure carries the server's ErrorData when the
     * answer has one.
     */
    suspend fun fetchSettings(): Result<Any> =
        try {
            val url = "${getBaseUrl(context, R.string.url_base_members)}${
                context.getString(R.string.endpoint_get_settings)
            }"
            val headers = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))
            Result.Success(settingsApi.getSettings(url = url, headers = headers).await())
        } catch (e: Exception) {
            Result.Failure(errorDataOf(e), e)
        }
}
