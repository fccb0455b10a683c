// Stand-in for com.twilio:conversations-android (not served): the callback and listener types the
// chat code (app/chat) implements, with the members it overrides.
package com.twilio.conversations

/** The answer of an asynchronous call: onSuccess with its result, or onError (ignored by default). */
interface CallbackListener<T> {
    fun onSuccess(result: T?)

    fun onError(errorInfo: ErrorInfo) {}
}

/** What the client tells about itself, its conversations and users. */
interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation)
    fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason)
    fun onConversationDeleted(conversation: Conversation)
    fun onConversationSynchronizationChange(conversation: Conversation)
    fun onError(errorInfo: ErrorInfo)
    fun onUserUpdated(user: User, updateReason: User.UpdateReason)
    fun onUserSubscribed(user: User)
    fun onUserUnsubscribed(user: User)
    fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus?)
    fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState)
    fun onTokenExpired()
    fun onTokenAboutToExpire()
    fun onNotificationSubscribed()
    fun onAddedToConversationNotification(conversationSid: String)
    fun onRemovedFromConversationNotification(conversationSid: String)
    fun onNotificationFailed(errorInfo: ErrorInfo)
    fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long)
}

/** What happens in one conversation: its messages, participants and typing. */
interface ConversationListener {
    fun onMessageAdded(message: Message?)
    fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason)
    fun onMessageDeleted(message: Message)
    fun onParticipantAdded(participant: Participant)
    fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason)
    fun onParticipantDeleted(participant: Participant)
    fun onTypingStarted(conversation: Conversation, participant: Participant)
    fun onTypingEnded(conversation: Conversation, participant: Participant)
    fun onSynchronizationChanged(conversation: Conversation)
}

/** Cancels a call in flight (a message being sent). */
interface CancellationToken {
    fun cancel()
}

/** Why a call failed. */
enum class ErrorReason { Unknown, Cancelled, Unauthorized, ConversationNotFound, MessageNotSent }

/** A failure: its code, HTTP status, message and reason. */
data class ErrorInfo(
    val code: Int = 0,
    val statusCode: Int = 0,
    val message: String = "",
    val reason: ErrorReason = ErrorReason.Unknown
) {
    constructor(reason: ErrorReason) : this(0, 0, reason.name, reason)
}

/** A service's error answer, as the copied ConversationsExceptionKt reads it. */
data class ErrorResponse(val code: Int = 0, val message: String = "", val params: Params? = null) {
    data class Params(val authServiceCode: Int? = null)
}
