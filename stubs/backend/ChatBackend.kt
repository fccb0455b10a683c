package stubs.backend

import com.google.gson.Gson
import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.api.chat.MessageDto
import com.zalnerix.common.entities.api.chat.ProfessionalCategoryDto
import com.zalnerix.common.entities.api.chat.ProfessionalDto
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.conversation.ConversationDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import com.zalnerix.common.entities.uimodel.chat.Media
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Replaces the gym's chat calls: `GET .../chat/auth` gives the signed-in member an access
 * token of the conversations service stand-in (com.twilio.conversations.ConversationsService, stubs/
 * twilioconversations), whose identity is the member's username. Conversations to start from are
 * opened with [openConversation]; [staffToken] signs a professional in to answer.
 * `GET .../chat/conversations` lists the member's conversations of that service with their last
 * message; `GET .../chat/conversations/{sid}` one of them; `GET .../chat/conversations/{sid}/messages?limit=n[&index=i]`
 * the last n messages of one (before the message i), oldest first;
 * `POST .../chat/conversations` opens one with a professional put in by [addProfessional];
 * `GET .../chat/professional-categories` the staff categories put in by [addProfessionalCategory], each
 * with its professionals.
 */
class ChatBackend(private val backend: BackendStandIn) {

    private val categories = mutableListOf<ProfessionalCategoryDto>()
    private val staffOf = ConcurrentHashMap<String, Pair<String, Int>>()
    private val professionals = ConcurrentHashMap<Int, Pair<String, Int>>()

    /** Adds the professional [idStaff], whose chat identity is [staff], of the category [categoryId]. */
    fun addProfessional(idStaff: Int, staff: String, categoryId: Int) {
        professionals[idStaff] = staff to categoryId
    }

    /** Adds the staff category [id] named [name]. */
    fun addProfessionalCategory(id: Int, name: String) {
        synchronized(categories) { categories.add(ProfessionalCategoryDto(id, name, null)) }
    }

    /**
     * Opens the conversation [sid] between the member [username] and the professional [staff]
     * of the category [categoryId].
     */
    fun openConversation(sid: String, username: String, staff: String, categoryId: Int = 0) {
        ConversationsService.openConversation(sid, listOf(username, staff))
        staffOf[sid] = staff to categoryId
    }

    /** An access token for the professional [staff]. */
    fun staffToken(staff: String): String = ConversationsService.issueToken(staff)

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (!path.contains("/chat/")) return null
        if (request.method == "POST" && path.endsWith("/chat/conversations")) return newConversation(request)
        if (request.method != "GET") return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return when {
            path.endsWith("/chat/auth") -> backend.json(200, ChatAuth(ConversationsService.issueToken(member.username)))
            path.endsWith("/chat/professional-categories") -> backend.json(200, synchronized(categories) {
                categories.map { category ->
                    category.copy(staff = professionals.filter { it.value.second == category.id }
                        .map { (idStaff, staff) -> ProfessionalDto(idStaff, staff.first, null, member.centers.firstOrNull()?.id ?: 0) })
                }
            })
            path.endsWith("/chat/conversations") -> backend.json(200, conversations(member.username))
            path.contains("/chat/conversations/") -> conversation(member.username, path.substringAfter("/chat/conversations/"), request)
            else -> null
        }
    }

    private fun newConversation(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val body = Gson().fromJson(request.body.readUtf8(), CreateNewChat::class.java)
        val (staff, categoryId) = professionals[body.idStaff]
            ?: return backend.error(404, 404, "No such professional")
        val sid = "CH-${member.username}-${body.idStaff}"
        openConversation(sid, member.username, staff, categoryId)
        return backend.json(200, item(sid))
    }

    private fun conversation(username: String, rest: String, request: RecordedRequest): MockResponse {
        val sid = rest.substringBefore('/')
        if (sid !in ConversationsService.conversationsOf(username)) return backend.error(404, 404, "No such conversation")
        if (!rest.endsWith("/messages")) return backend.json(200, item(sid))
        val limit = request.requestUrl?.queryParameter("limit")?.toIntOrNull() ?: 30
        val before = request.requestUrl?.queryParameter("index")?.toLongOrNull() ?: Long.MAX_VALUE
        return backend.json(200, ConversationDto(messages(sid).filter { it.index < before }.takeLast(limit)))
    }

    private fun messages(sid: String) = ConversationsService.messages(sid).map { message ->
        MessageDto(
            message.conversationSid, message.messageIndex, message.author, message.body, message.dateCreated,
            message.attachedMedia.map { Media(it.sid, it.filename ?: "", it.category.name) }
        )
    }

    private fun conversations(username: String) = ConversationsService.conversationsOf(username).map { item(it) }

    private fun item(sid: String): ConversationActiveDtoItem {
        val last = ConversationsService.messages(sid).lastOrNull()
        val (staff, categoryId) = staffOf[sid] ?: ("" to 0)
        val category = synchronized(categories) { categories.firstOrNull { it.id == categoryId } }
        return ConversationActiveDtoItem(
            id = sid,
            name = staff,
            lastMessage = last?.body,
            staffCategoryName = category?.name,
            staffCategoryId = categoryId,
            idStaff = professionals.entries.firstOrNull { it.value.first == staff }?.key ?: 0,
            date = last?.dateCreated,
            messages = messages(sid).takeLast(1)
        )
    }
}
