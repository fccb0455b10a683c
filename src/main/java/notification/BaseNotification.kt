package notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import com.proyecto.elcomplex.tgcustom.R

abstract class BaseNotification {

    protected val largeIconRes = R.drawable.ic_launcher_notificaciones
    protected val smallIconRes = R.drawable.ic_small_icon
    /**
     * This must match a notification channel that is registered on the device. On API 26 and
     * above, a notification posted to an unknown channel is not shown.
     */
    protected val channelId = "zalnerix_general_channel_01"

    fun createBuilder(context: Context): NotificationCompat.Builder {

        return NotificationCompat.Builder(context, channelId).apply {             // set the large icon
            setLargeIcon(
                BitmapDrawable(
                    context.resources,
                    BitmapFactory.decodeResource(context.resources, largeIconRes)
                ).bitmap
            )

            // the status bar icon uses the small glyph
            setSmallIcon(smallIconRes)

            // The notification is dismissed when the user taps it.
            setAutoCancel(true)

            setDefaults(NotificationCompat.DEFAULT_ALL)
        }
    }

    companion object {

        /**
         *Create pending intent pending intent.
         *
         * @param context the context
         * @param intent the intent
         * @return the pending intent
         */
        fun createPendingIntent(context: Context, intent: Intent): PendingIntent {

            // From API 31 on, every PendingIntent must declare its mutability, and creating one
            // without it throws.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // Solo para versiones >= API 31
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // A random request code gives each call its own PendingIntent, so intents that are
            // equal under filterEquals do not share one whose extras are replaced by the
            // latest call.
            return PendingIntent.getActivity(context, (1..Int.MAX_VALUE).random(), intent, flags)
        }

        /**
         * Show notification.
         *
         * @param context the context
         * @param notification the notification
         */
        fun showNotification(context: Context, notification: Notification) {
            context.getSystemService<NotificationManager>()?.apply {
                // A random id in 1..Int.MAX_VALUE gives each notification its own slot instead of
                // replacing the previous one. Two ids can still collide, but that is unlikely.
                val notificationId = (1..Int.MAX_VALUE).random()
                notify(notificationId, notification)
            }
        }
    }
}
