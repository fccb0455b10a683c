/*
 * Builds a workout notification whose tap intent always carries a fixed push type along with the
 * message and the notification id.
 */
package notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

class WorkoutNotification(
    private val title: String?,
    private val message: String?,
    private val notificationId: Int,
    val origin: WorkoutMobileOrigin,
) : BaseNotification() {

    private val pushType = "9"

    fun buildNotification(context: Context, intent: Intent, isDetail: Boolean): Notification {

        val i = intent

        // On every call the flags are replaced with CLEAR_TASK and the PUSH_* extras are written
        // into the caller's own intent.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

        i.putExtra("PUSH_TYPE_KEY", pushType)
        i.putExtra("PUSH_MESSAGE", message)
        i.putExtra("PUSH_ID", notificationId)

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
            // Priority 1 is NotificationCompat.PRIORITY_HIGH.
            setPriority(1)
        }
        return mBuilder.build()
    }
}
