package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.Media
import com.zalnerix.common.entities.uimodel.chat.Message

/**
 * A message of a conversation as the gym's API answers it (a conversation's pages, ChatApi.getConversation,
 * and the messages of an active conversation): its index in the conversation, author, text, date and the
 * media attached.
 */
data class MessageDto(
    val conversationSid: String = "",
    val index: Long = 0,
    val author: String? = null,
    val body: String? = null,
    val dateCreated: String? = null,
    val media: List<Media>? = null
)

/** The message as the chat screens show it (as ConversationEventListener makes one from the chat). */
fun MessageDto.toMessage(): Message = Message(conversationSid, author, body, dateCreated, media.orEmpty())
