package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A conversation of the member with a staff category, as the chat screens show it. Serializable,
 * since it travels in intents (the "conversation" extra of a chat push).
 */
data class ConversationActive(
    val name: String?,
    val isGiftActive: Boolean,
    val urlImage: String?,
    val message: String?,
    val staffCategoryName: String?,
    val date: String?,
    val staffCategoryId: Int,
    /** The conversation's sid in the chat service. */
    val id: String = ""
) : Serializable {
    /** Whether the conversation screen still has to connect to the chat; cleared once it has. */
    var connectToChat: Boolean = true
}
