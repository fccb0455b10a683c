/*
 * Failure kinds that the login, conversation and send callbacks report through
 * ChatDelegate.onChatError.
 */
package app.chat

enum class ChatError {
    LOGIN_ERROR,
    CONVERSATION_ERROR,
    MESSAGE_SENT_ERROR
}
