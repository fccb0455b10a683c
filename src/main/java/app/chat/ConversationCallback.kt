/*
 * Receives the result of fetching the chat's conversation. A non-null result gets the event
 * listener attached, the state set to CONNECTED and the delegate notified. A null result or an
 * error sets DISCONNECT and reports CONVERSATION_ERROR.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo

class ConversationCallback(
    private val chat: ChatClient
) : CallbackListener<Conversation> {

    override fun onSuccess(conversation: Conversation?) {
        // Stored even when null, so a fetch that returns nothing clears any earlier conversation.
        chat.conversation = conversation
        val isConnected = conversation?.also {
            it.addListener(chat.conversationListener)
            chat.connectionState.set(ConnectionState.CONNECTED)
            chat.delegate?.onConnected()
        } != null

        if (!isConnected) {
            chat.connectionState.set(ConnectionState.DISCONNECT)
            chat.delegate?.onChatError(ChatError.CONVERSATION_ERROR)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        chat.connectionState.set(ConnectionState.DISCONNECT)
        chat.delegate?.onChatError(ChatError.CONVERSATION_ERROR)
        super.onError(errorInfo)
    }
}
