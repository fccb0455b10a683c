/*
 * Builds notification-service URLs from a base URL resource plus a formatted endpoint string, then
 * sends them through NotificationsHistoryApi to fetch a page of history or mark notifications as
 * read. Every method awaits the API call and wraps any thrown Exception in Result.Failure instead
 * of letting it propagate, so callers inspect the Result rather than catch.
 */
package notifications

import android.content.Context
import notifications.NotificationsHistoryApi
import app.extensions.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList

class NotificationsHistoryRepository(val context: Context,val notificationsHistoryApi: NotificationsHistoryApi){

    suspend fun getNotificationHistory(offset: Int, pageSize: Int): Result<NotificationsHistoryList>{
        try {
            // Format arguments go in the order pageSize, then offset, so the endpoint resource's
            // placeholders must expect them in that order.
            val urlSendPush = context.getBaseUrl(R.string.url_base_notifications) + context.getString(
                R.string.endpoint_get_notifications_history,
                pageSize, offset
            )
            return Result.Success(notificationsHistoryApi.getNotificationsHistory(urlSendPush).await())
        }catch (error: Exception) {
            return Result.Failure(exception = error)
        }
    }

    suspend fun markAllNotificationsAsRead(): Result<Unit>{
        try {
            val urlSendPush = context.getBaseUrl(R.string.url_base_notifications) + context.getString(
                R.string.endpoint_mark_all_notification_as_read
            )
            // The response body is discarded, and Success is returned only when await completes
            // without throwing.
            notificationsHistoryApi.markAllAsRead(urlSendPush).await()
            return Result.Success(Unit)
        }catch (error: Exception) {
            return Result.Failure(exception = error)
        }
    }

    suspend fun markNotificationAsRead(notificationId: Int): Result<Unit>{
        try {
            val urlSendPush = context.getBaseUrl(R.string.url_base_notifications) + context.getString(
                R.string.endpoint_mark_notification_as_read,
                notificationId
            )
            notificationsHistoryApi.markAsRead(urlSendPush).await()
            return Result.Success(Unit)
        }catch (error: Exception) {
            return Result.Failure(exception = error)
        }
    }
}
