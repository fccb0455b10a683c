package notifications

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The notifications history, as NotificationsHistoryRepository calls it: a page of the history,
 * and the read marks (all, or one push).
 */
interface NotificationsHistoryApi {

    @GET
    fun getNotificationsHistory(@Url url: String): Deferred<NotificationsHistoryList>

    @PUT
    fun markAllAsRead(@Url url: String): Deferred<Unit>

    @PUT
    fun markAsRead(@Url url: String): Deferred<Unit>
}
