package app.repository

import android.content.Context
import app.network.getBaseUrl
import app.prefs.SettingsPreferences
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.SettingsData
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remote.SettingsApi

/**
 * The member's settings: fetched after login and stored, so that every screen reads the same copy.
 */
class SettingsRepository(
    private val context: Context,
    private val settingsApi: SettingsApi,
    private val settingsPreferences: SettingsPreferences,
    val customAppRepository: CustomAppRepository
) {
    /**
     * The centre's primary colour; the home screen's tabs and badges follow it.
     */
    val colorFlow: StateFlow<Int> = MutableStateFlow(customAppRepository.getPrimaryColor())

    /**
     * The services the centre has switched on, as stored under "CENTER_SETTINGS_PERMISSION".
     */
    val permissions: CenterSettingAndPermissionDataSettings
        get() = settingsPreferences.centerPermission.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, CenterSettingAndPermissionDataSettings::class.java) }
            ?: CenterSettingAndPermissionDataSettings()

    /**
     * The stored settings; defaults until the first fetch is saved.
     */
    fun getSettings(): SettingsData =
        settingsPreferences.personalData.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, SettingsData::class.java) }
            ?: SettingsData()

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
