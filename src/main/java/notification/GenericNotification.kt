/*
 * Builds a plain title-and-message notification whose tap opens the given intent, with extras
 * chosen by whether the target is a detail screen.
 */
package notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

class GenericNotification(
    private val title: String?,
    private val message: String?,
    private val pushType: String?,
    private val notificationId: Int,
) : BaseNotification() {

    fun buildNotification(context: Context, intent: Intent, isDetail: Boolean): Notification {

        val i = intent

        // Detail taps get idPush and message. Other taps clear the task and carry the push type,
        // message and id under the PUSH_* keys. Either way the caller's own intent is modified.
        if (isDetail) {
            i.putExtra("idPush", notificationId)
            i.putExtra("message", message)
        } else {
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("PUSH_TYPE_KEY", pushType)
            i.putExtra("PUSH_MESSAGE", message)
            i.putExtra("PUSH_ID", notificationId)
        }

        val contentIntent = createPendingIntent(context, i)

        // create builder
        val mBuilder = createBuilder(context).apply {
            setContentTitle(title)
            setContentText(message)

            // set style expanded or not
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            setStyle(bigTextStyle)

            setContentIntent(contentIntent)
            setPriority(1)
        }
        return mBuilder.build()
    }
}
