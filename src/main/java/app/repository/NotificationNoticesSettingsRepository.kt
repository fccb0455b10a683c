package app.repository

import android.content.Context
import app.network.api.LopdPushNotificationApi
import app.network.getBaseUrl
import app.prefs.SettingsPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ParamsNotificationPushLopd

/**
 * Whether the member wants push notifications: sent to the members service (updateNotifications)
 * and kept on the device (setPreferenceNotification). The terms screen's view model holds it.
 */
class NotificationNoticesSettingsRepository(
    private val context: Context,
    private val notificationsApi: LopdPushNotificationApi,
    private val settingsPreferences: SettingsPreferences
) {
    /** Success only when the service answers 2xx. */
    suspend fun updateNotifications(enabled: Boolean): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_notifications_preference)
            val response = notificationsApi.sendPushNotification(url, ParamsNotificationPushLopd(enabled)).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = Throwable())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    fun setPreferenceNotification(enabled: Boolean) {
        settingsPreferences.memberPreferenceNotification = enabled
    }
}
