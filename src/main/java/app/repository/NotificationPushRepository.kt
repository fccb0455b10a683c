package app.repository

import app.prefs.NotificationPushPreferences
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig

/**
 * The push notification the app was opened from (kept by MainViewModel.handlePush), until the
 * home screen opens it.
 */
class NotificationPushRepository(
    val preferences: NotificationPushPreferences
) {
    /**
     * The kept push, or null when none is waiting.
     */
    val notificationPush: NotificationPushConfig?
        get() = if (preferences.isPush()) {
            NotificationPushConfig(preferences.getId(), preferences.getMessage())
        } else null

    fun clearNotificationPush() {
        preferences.clear()
    }
}
