/*
 * Handles the result of creating the Conversations client. A non-null client is stored on the chat
 * and given the client listener, and the state stays CONNECTING until the conversation fetch
 * finishes. A null client or an error sets DISCONNECT and reports LOGIN_ERROR to the delegate
 * given at construction.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ErrorInfo

class LoginCallback(
    private val chat: ChatClient,
    private val delegate: ChatDelegate
) : CallbackListener<ConversationsClient> {

    override fun onSuccess(conversationClient: ConversationsClient?) {
        if (conversationClient != null) {
            chat.conversationsClient = conversationClient
            conversationClient.addListener(chat.clientListener)
        } else {
            chat.connectionState.set(ConnectionState.DISCONNECT)
            delegate.onChatError(ChatError.LOGIN_ERROR)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        chat.connectionState.set(ConnectionState.DISCONNECT)
        delegate.onChatError(ChatError.LOGIN_ERROR)
    }
}
