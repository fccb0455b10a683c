package com.zalnerix.common.entities.api.notifications

/**
 * A page of the notification history: one entry per day sent, with that day's pushes.
 */
class NotificationsHistoryList : ArrayList<NotificationsHistoryItem>()

/**
 * The pushes sent on [dateSent].
 */
data class NotificationsHistoryItem(
    val dateSent: String = "",
    val push: List<PushNotification> = emptyList()
)
