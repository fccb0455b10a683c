/*
 * Listens to client-wide Conversations events for a ChatClient and acts on only two of them. When
 * the client's sync completes, it fetches the conversation by the chat's id and passes the result
 * to ConversationCallback. When the token is about to expire, it marks the chat disconnected and
 * asks the delegate to refresh.
 */
package app.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.User

class ClientListener(
    private val chat: ChatClient
) : ConversationsClientListener {

    override fun onConversationAdded(conversation: Conversation) {}

    override fun onConversationUpdated(
        conversation: Conversation,
        updateReason: Conversation.UpdateReason
    ) {
    }

    override fun onConversationDeleted(conversation: Conversation) {}

    override fun onConversationSynchronizationChange(conversation: Conversation) {}

    override fun onError(errorInfo: ErrorInfo) {}

    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}

    override fun onUserSubscribed(user: User) {}

    override fun onUserUnsubscribed(user: User) {}

    /**
     * Only COMPLETED starts the fetch, so other statuses and null do nothing.
     */
    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus?) {
        if (synchronizationStatus == ConversationsClient.SynchronizationStatus.COMPLETED) {
            chat.conversationsClient?.getConversation(
                chat.idConversation,
                ConversationCallback(chat)
            )
        }
    }

    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {}

    override fun onTokenExpired() {}

    /**
     * Sets the chat to DISCONNECT before the token has actually expired and asks the delegate to
     * refresh it; the later onTokenExpired event itself is ignored.
     */
    override fun onTokenAboutToExpire() {
        chat.connectionState.set(ConnectionState.DISCONNECT)
        chat.delegate?.onTokenExpired()
    }

    override fun onNotificationSubscribed() {}

    override fun onAddedToConversationNotification(conversationSid: String) {}

    override fun onRemovedFromConversationNotification(conversationSid: String) {}

    override fun onNotificationFailed(errorInfo: ErrorInfo) {}

    override fun onNewMessageNotification(
        conversationSid: String,
        messageSid: String,
        messageIndex: Long
    ) {
    }

}
