package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.api.chat.MessageDto
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/**
 * One of the member's active conversations as the gym's API answers it: the conversation's id in
 * the chat service, the professional's name and category, and its last message.
 */
data class ConversationActiveDtoItem(
    val id: String = "",
    val name: String? = null,
    val urlImage: String? = null,
    val lastMessage: String? = null,
    val staffCategoryName: String? = null,
    val staffCategoryId: Int = 0,
    val idStaff: Int = 0,
    val date: String? = null,
    /** Its last messages, oldest first (UpdateLastMessageTask reads the last one). */
    val messages: List<MessageDto> = emptyList()
) {
    /** Set while a message of the conversation is unread; cleared when the chat marks it read. */
    var hasNewMessage: Boolean = false

    fun toConversationActive(): ConversationActive = ConversationActive(
        name = name,
        isGiftActive = false,
        urlImage = urlImage,
        message = lastMessage,
        staffCategoryName = staffCategoryName,
        date = date,
        staffCategoryId = staffCategoryId,
        id = id
    )
}

/**
 * The conversation as the member [currentUser] (their chat identity) sees it: as
 * [ConversationActiveDtoItem.toConversationActive], flagged (isGiftActive, as a chat push's conversation is)
 * while its last message is unread and someone else's.
 */
fun ConversationActiveDtoItem.toConversationActive(currentUser: String?): ConversationActive =
    toConversationActive().copy(
        isGiftActive = hasNewMessage && messages.lastOrNull()?.let { it.author != currentUser } == true
    )
