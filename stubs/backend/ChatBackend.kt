package stubs.backend

import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Replaces the gym's chat calls (P13): `GET .../chat/auth` gives the signed-in member an access
 * token of the conversations service stand-in (com.twilio.conversations.ConversationsService, stubs/
 * twilioconversations), whose identity is the member's username. Conversations to start from are
 * opened with [openConversation]; [staffToken] signs a professional in to answer.
 */
class ChatBackend(private val backend: BackendStandIn) {

    /** Opens the conversation [sid] between the member [username] and the professional [staff]. */
    fun openConversation(sid: String, username: String, staff: String) {
        ConversationsService.openConversation(sid, listOf(username, staff))
    }

    /** An access token for the professional [staff]. */
    fun staffToken(staff: String): String = ConversationsService.issueToken(staff)

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method != "GET" || !path.endsWith("/chat/auth")) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return backend.json(200, ChatAuth(ConversationsService.issueToken(member.username)))
    }
}
