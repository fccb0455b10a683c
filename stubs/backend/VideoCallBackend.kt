package stubs.backend

import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * Replaces the gym's video-call service (P13): the call a professional has started for a member
 * and waits in, put in with [call]. Calls: `GET .../videocall/active` (the member's waiting call;
 * 404 when none), `POST .../videocall/{id}/start` (the member joins), `GET .../videocall/{id}/token`
 * (the room's access token, once started), `DELETE .../videocall/{id}` (the call ended or declined;
 * it no longer waits).
 */
class VideoCallBackend(private val backend: BackendStandIn) {

    /** The waiting calls by member username. */
    private val waiting = ConcurrentHashMap<String, RoomActiveDto>()

    /** The rooms the members joined (POST start), by room id. */
    val started: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The rooms ended or declined (DELETE), by room id. */
    val ended: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The professional [completeName] calls the member [username] in room [idRoom]. */
    fun call(username: String, idRoom: String, completeName: String, urlPhoto: String = "") {
        waiting[username] = RoomActiveDto(idRoom, completeName, urlPhoto)
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val active = path.endsWith("/videocall/active")
        val room = if (active) null else ROOM.find(path)?.groupValues
        if (!active && room == null) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val own = waiting[member.username]
        if (room == null) {
            return if (request.method == "GET" && own != null) backend.json(200, own) else backend.error(404, 404, "No call")
        }
        val (_, idRoom, action) = room
        if (own?.idRoom != idRoom && idRoom !in started) return backend.error(404, 404, "No such call")
        return when {
            request.method == "POST" && action == "/start" -> { started.add(idRoom); MockResponse().setResponseCode(200) }
            request.method == "GET" && action == "/token" && idRoom in started ->
                backend.json(200, ChatAuth(ConversationsService.issueToken(member.username)))
            request.method == "DELETE" && action.isEmpty() -> {
                waiting.remove(member.username)
                ended.add(idRoom)
                MockResponse().setResponseCode(200)
            }
            else -> backend.error(404, 404, "No such call")
        }
    }

    private companion object {
        val ROOM = Regex("/videocall/([^/]+?)(/start|/token|)$")
    }
}
