package notifications

import android.app.NotificationManager

/**
 * Prepares the notification manager before App creates its channels.
 */
object NotificationSetup {

    /**
     * Drops the channels of earlier releases, so that only the channels App creates next remain.
     */
    fun prepare(notificationManager: NotificationManager?) {
        notificationManager ?: return
        notificationManager.notificationChannels
            .filter { it.id !in CHANNEL_IDS }
            .forEach { notificationManager.deleteNotificationChannel(it.id) }
    }

    private val CHANNEL_IDS = setOf("zalnerix_general_channel_01", "zalnerix_chat_channel_02")
}
