package com.zalnerix.common.entities.api.notifications

/**
 * One push of the member's notification history, as the notifications service answers it; the
 * history groups them by [dateSent].
 */
data class PushNotification(
    val idPush: Int = 0,
    val message: String = "",
    val dateSent: String = "",
    val isRead: Boolean = false
)
