package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.RegisterTokenData
import com.zalnerix.common.entities.api.notifications.NotificationsHistoryItem
import com.zalnerix.common.entities.api.notifications.PushNotification
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Replaces the gym's push-notifications service: each member's notification history with its
 * read marks, and the push tokens the app registers. Pushes to start from are put in with [addPush].
 * Calls: `GET .../notifications/history?pageSize=&offset=` (the member's pushes, newest first, that
 * page, grouped by the day sent), `PUT .../notifications/read` (all read), `PUT
 * .../notifications/{id}/read` (one read; 404 when the member has no such push), `POST
 * .../notifications/token` (body RegisterTokenData).
 */
class NotificationsBackend(private val backend: BackendStandIn) {

    private val gson = Gson()
    private val nextId = AtomicInteger(1)
    private val pushes = ConcurrentHashMap<Int, CopyOnWriteArrayList<PushNotification>>()

    /** The push tokens registered, by member id. */
    val pushTokens = ConcurrentHashMap<Int, String>()

    /** Adds a push (unread) to the history of the member [username]; [dateSent] as "yyyy-MM-dd'T'HH:mm:ss". */
    fun addPush(username: String, message: String, dateSent: String): PushNotification {
        val member = backend.members.getValue(username)
        val push = PushNotification(nextId.getAndIncrement(), message, dateSent, false)
        pushes.getOrPut(member.idUser) { CopyOnWriteArrayList() }.add(push)
        return push
    }

    /** The pushes of the member [username] as the service holds them now. */
    fun pushesOf(username: String): List<PushNotification> =
        pushes[backend.members.getValue(username).idUser]?.toList() ?: emptyList()

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val method = request.method
        val call = when {
            method == "GET" && path.endsWith("/notifications/history") -> 1
            method == "PUT" && path.endsWith("/notifications/read") -> 2
            method == "PUT" && ONE_READ.containsMatchIn(path) -> 3
            method == "POST" && path.endsWith("/notifications/token") -> 4
            else -> return null
        }
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val own = pushes.getOrPut(member.idUser) { CopyOnWriteArrayList() }
        return when (call) {
            1 -> {
                val pageSize = url.queryParameter("pageSize")?.toIntOrNull() ?: 50
                val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
                val page = own.sortedByDescending { it.dateSent }.drop(offset).take(pageSize)
                backend.json(200, page.groupBy { it.dateSent.substringBefore('T') + "T00:00:00" }
                    .map { (day, dayPushes) -> NotificationsHistoryItem(day, dayPushes) })
            }
            2 -> {
                own.replaceAll { it.copy(isRead = true) }
                MockResponse().setResponseCode(204)
            }
            3 -> {
                val id = ONE_READ.find(path)!!.groupValues[1].toInt()
                val index = own.indexOfFirst { it.idPush == id }
                if (index < 0) return backend.error(404, BackendStandIn.NOT_FOUND, "No such notification")
                own[index] = own[index].copy(isRead = true)
                MockResponse().setResponseCode(204)
            }
            else -> {
                pushTokens[member.idUser] = gson.fromJson(request.body.readUtf8(), RegisterTokenData::class.java).token
                MockResponse().setResponseCode(204)
            }
        }
    }

    private companion object {
        val ONE_READ = Regex("/notifications/(\\d+)/read$")
    }
}
