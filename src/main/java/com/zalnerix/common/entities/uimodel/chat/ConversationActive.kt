package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A conversation of the member with a staff category, as the chat screens show it. Serializable,
 * since it travels in intents (the "conversation" extra of a chat push), and Parcelable, as
 * MainActivity reads that extra (getParcelable).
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
    val id: String = "",
    /** Whether the conversation screen still has to connect to the chat; cleared once it has. */
    var connectToChat: Boolean = true
) : Serializable, Parcelable
