package com.zalnerix.common.entities.uimodel.notifications

/**
 * The push shown in the notification dialog: its id (marked read on close) and its text.
 */
data class NotificationPushConfig(
    val idPush: Int,
    val message: String?
)
