package com.zalnerix.common.entities.uimodel.chat

/**
 * A chat message as the screens show it (ConversationEventListener makes it from the conversation's
 * message): its conversation, author, text, date and first attached media.
 */
data class Message(
    val conversationSid: String,
    val author: String?,
    val body: String?,
    val dateCreated: String? = null,
    val media: List<Media> = emptyList()
)

/**
 * A media attached to a message: its sid (to ask for its URL), file name and category.
 */
data class Media(
    val sid: String,
    val filename: String,
    val category: String
)
