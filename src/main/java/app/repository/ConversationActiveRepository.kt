package app.repository

import android.content.Context
import app.chat.network.ChatApi
import com.zalnerix.common.entities.uimodel.notifications.NewMessage

/**
 * The member's chat conversations as the home screen sees them: whether a message came in that
 * the member has not read yet. Holds only what the home screen calls; the chat part (P13) adds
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

    companion object {
        private const val FILE_NAME = "CONVERSATION_ACTIVE_PREFERENCES"
        private const val NEW_MESSAGE_KEY = "HAS_NEW_MESSAGE"
    }
}
