package app.repository

import android.content.Context
import app.chat.network.ChatApi
import app.extensions.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.NewMessage

/**
 * The member's chat conversations as the home screen sees them: whether a message came in that
 * the member has not read yet. Holds only what the home screen calls; the chat part adds
 * its conversation calls.
 */
class ConversationActiveRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    private val loginRepository: LoginRepository
) {
    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * True after a message came in, until the chat marks its conversation read.
     */
    fun hasNewMessage(): Boolean = prefs.getBoolean(NEW_MESSAGE_KEY, false)

    /**
     * Keeps that a message came in and answers the conversation it belongs to.
     */
    fun processNewMessage(newMessage: NewMessage): String? {
        prefs.edit().putBoolean(NEW_MESSAGE_KEY, true).apply()
        return newMessage.identityOrigin
    }

    /** The conversations of the last [getActiveConversations] answer, as the API gave them. */
    val conversationActiveItems = arrayListOf<ConversationActiveDtoItem>()

    /**
     * The member's active conversations; [refresh] asks the API again, otherwise the last answer
     * is reused when there is one.
     */
    suspend fun getActiveConversations(refresh: Boolean): Result<List<ConversationActive>> = try {
        if (refresh || conversationActiveItems.isEmpty()) {
            val url = context.getBaseUrl(R.string.url_base_members) +
                context.getString(R.string.endpoint_chat_active_conversations)
            val answer = chatApi.getActiveConversations(url).await()
            conversationActiveItems.clear()
            conversationActiveItems.addAll(answer)
        }
        Result.Success(conversationActiveItems.map { it.toConversationActive() })
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }

    /**
     * The member's conversation with the professional [idStaff]; a failure with a
     * NoSuchElementException when there is none yet.
     */
    suspend fun searchConversation(idStaff: Int): Result<ConversationActive> =
        when (val active = getActiveConversations(true)) {
            is Result.Success -> conversationActiveItems.firstOrNull { it.idStaff == idStaff }
                ?.let { Result.Success(it.toConversationActive()) }
                ?: Result.Failure(exception = NoSuchElementException("no conversation with $idStaff"))
            is Result.Failure -> Result.Failure(active.value, active.exception)
        }

    /** The member's conversation [idConversation] as the API has it now (its basic data and last messages); throws on a failure. */
    suspend fun getActiveConversationItem(idConversation: String): ConversationActiveDtoItem {
        val url = context.getBaseUrl(R.string.url_base_members) +
            context.getString(R.string.endpoint_chat_conversation, idConversation)
        return chatApi.getActiveConversationItem(url).await()
    }

    /** Starts the conversation of [usersMember] and answers it. */
    suspend fun newConversation(usersMember: UsersMember): Result<ConversationActive> = try {
        val url = context.getBaseUrl(R.string.url_base_members) +
            context.getString(R.string.endpoint_chat_active_conversations)
        val item = chatApi.createNewChat(url, CreateNewChat(usersMember.idMember, usersMember.idStaff)).await()
        conversationActiveItems.add(item)
        Result.Success(item.toConversationActive())
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }

    companion object {
        private const val FILE_NAME = "CONVERSATION_ACTIVE_PREFERENCES"
        private const val NEW_MESSAGE_KEY = "HAS_NEW_MESSAGE"
    }
}
