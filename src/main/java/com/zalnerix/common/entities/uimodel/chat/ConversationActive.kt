package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A conversation of the member with a staff category, as the chat screens show it. It travels in
 * intents (the "conversation" extra of a chat push): Parcelable, as MainActivity reads it, and
 * Serializable, as the conversation screen reads it.
 */
@Parcelize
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
) : Parcelable, Serializable {
    /** Whether the conversation screen still has to connect to the chat; cleared once it has. */
    var connectToChat: Boolean = true
}
