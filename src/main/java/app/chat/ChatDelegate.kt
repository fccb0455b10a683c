package app.chat

import com.zalnerix.common.entities.uimodel.chat.Message

/**
 * This callback interface is used to send notice to its listeners of changes to the data associated
 * with a conversation.
 */
interface ChatDelegate {

    /**
     * Called after initial connection to the Conversation
     */
    fun onConnected()

    /**
     * Called for any error
     */
    fun onChatError(error: ChatError)

    /**
     * Called when new Message arrives
     */
    fun onMessageReceived(message: Message)

    /**
     * Called when the Chat Attribute is fetched. Can return null if none fetched.
     */
    fun onAttributeFetched(attribute: String?)

    /**
     * Called just before access token is expiring and refresh is required
     */
    fun onTokenExpired()

    /**
     * Called when message is successfully sent
     */
    fun onMessageSent()
}
