package stubs.backend

import com.twilio.conversations.ConversationsService
import com.twilio.video.VideoService
import com.google.gson.Gson
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * Replaces the gym's video-call service: the call a professional has started for a member
 * and waits in, put in with [call]. Calls: `GET .../videocall/active` (the member's waiting call;
 * 404 when none), `POST .../videocall/{id}/start` (the member joins), `GET .../videocall/{id}/token`
 * (the video service's access token to the room, once started), `DELETE .../videocall/{id}` (the call ended or declined;
 * it no longer waits). Scheduled calls, booked with [book]: `PUT .../centers/{idCenter}/videocalls/{id}/cancel`
 * (the member's booked call cancelled) and `POST .../videocall/scheduled/access` (a booked call's room
 * and token; the body's idCenter is the booked call's id, as ScheduledVideoCallViewModel sends it).
 */
class VideoCallBackend(private val backend: BackendStandIn) {

    /** The waiting calls by member username. */
    private val waiting = ConcurrentHashMap<String, RoomActiveDto>()

    /** The rooms the members joined (POST start), by room id. */
    val started: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The rooms ended or declined (DELETE), by room id. */
    val ended: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The scheduled calls booked by member username: the calls' ids (their staff-assigned tasks). */
    private val booked = ConcurrentHashMap<String, MutableSet<Int>>()

    /** The scheduled calls cancelled (PUT cancel), by id. */
    val cancelled: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The scheduled calls whose access was given (POST access), by id. */
    val accessed: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The member [username] has the scheduled call [id] booked. */
    fun book(username: String, id: Int) {
        booked.getOrPut(username) { ConcurrentHashMap.newKeySet() }.add(id)
    }

    /**
     * The professional [completeName] calls the member [username] in room [idRoom], where
     * [participants] (their identities in the video service) already are: the call's other people.
     */
    fun call(username: String, idRoom: String, completeName: String, urlPhoto: String = "", participants: List<String> = emptyList()) {
        participants.forEach { VideoService.join(idRoom, it) }
        waiting[username] = RoomActiveDto(idRoom, completeName, urlPhoto)
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        scheduled(request, path)?.let { return it }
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
                backend.json(200, ChatAuth(VideoService.issueToken(idRoom)))
            request.method == "DELETE" && action.isEmpty() -> {
                waiting.remove(member.username)
                ended.add(idRoom)
                MockResponse().setResponseCode(200)
            }
            else -> backend.error(404, 404, "No such call")
        }
    }

    /** The scheduled calls' requests (cancel, access); null for any other. */
    private fun scheduled(request: RecordedRequest, path: String): MockResponse? {
        val cancel = CANCEL.find(path)
        val access = path.endsWith("/videocall/scheduled/access")
        if (cancel == null && !access) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val own = booked[member.username].orEmpty()
        return when {
            cancel != null && request.method == "PUT" -> {
                val id = cancel.groupValues[1].toInt()
                if (id !in own || id in cancelled) return backend.error(404, 404, "No such booking")
                cancelled.add(id)
                MockResponse().setResponseCode(200)
            }
            access && request.method == "POST" -> {
                val body = Gson().fromJson(request.body.readUtf8(), GetScheduledVideoCallDataAccess::class.java)
                if (body.idCenter !in own || body.idCenter in cancelled || body.idMember != member.idUser)
                    return backend.error(404, 404, "No such booking")
                accessed.add(body.idCenter)
                backend.json(200, ScheduledVideoCallDataAccessDto(ConversationsService.issueToken(member.username), "scheduled-${body.idCenter}"))
            }
            else -> backend.error(404, 404, "No such call")
        }
    }

    private companion object {
        val CANCEL = Regex("/centers/\\d+/videocalls/(\\d+)/cancel$")
        val ROOM = Regex("/videocall/([^/]+?)(/start|/token|)$")
    }
}
