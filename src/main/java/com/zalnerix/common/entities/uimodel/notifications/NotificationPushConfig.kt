package com.zalnerix.common.entities.uimodel.notifications

/**
 * A push notification the app was opened from: its id and message, for the notification history.
 */
data class NotificationPushConfig(
    val idPush: Int,
    val message: String?
)
