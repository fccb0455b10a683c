// Stand-in for com.twilio:conversations-android (not served): a conversation as one member's client
// sees it, and the message builder the chat sends with (ConversationsService keeps the messages).
package com.twilio.conversations

import java.io.InputStream
import java.util.UUID

class Conversation internal constructor(
    private val room: ConversationsService.Room,
    private val identity: String
) {
    enum class UpdateReason { STATUS, LAST_MESSAGE, ATTRIBUTES, UNREAD_MESSAGES_COUNT, LAST_READ_MESSAGE_INDEX }

    val sid: String get() = room.sid

    fun addListener(listener: ConversationListener) {
        room.listeners.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        room.listeners.remove(listener)
    }

    /** Marks every message read for this member; the listener gets the count left unread (0). */
    fun setAllMessagesRead(listener: CallbackListener<Long>?) {
        room.messages.lastOrNull()?.let { room.readIndex[identity] = it.messageIndex }
        listener?.let { ConversationsService.post { it.onSuccess(0L) } }
    }

    fun prepareMessage(): MessageBuilder = MessageBuilder()

    inner class MessageBuilder {
        private var body: String? = null
        private val media = mutableListOf<Message.Media>()

        fun setBody(body: String?): MessageBuilder = apply { this.body = body }

        /** Uploads the content (kept in memory) and attaches it to the message. */
        fun addMedia(input: InputStream, contentType: String, filename: String?, listener: Any?): MessageBuilder = apply {
            val sid = "ME" + UUID.randomUUID().toString().replace("-", "")
            val bytes = input.use { it.readBytes() }
            ConversationsService.storeMedia(sid, "data:$contentType;base64," + java.util.Base64.getEncoder().encodeToString(bytes))
            media.add(Message.Media(sid, filename, contentType, bytes.size.toLong(), Message.MediaCategory.MEDIA))
        }

        /** Sends the message to the conversation; [listener] gets it once it is stored. */
        fun buildAndSend(listener: CallbackListener<Message>): CancellationToken {
            val message = ConversationsService.send(room, identity, body, media.toList())
            ConversationsService.post { listener.onSuccess(message) }
            return object : CancellationToken {
                override fun cancel() {}
            }
        }
    }
}
