package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A staff category the member can start a chat with (the chat tab's professionals list).
 * Serializable, since it travels in the "category" extra of ProfessionalForNewChatActivity, whose
 * list shows its [staff].
 */
data class ProfessionalCategory(
    val id: Int,
    val name: String,
    val urlImage: String?,
    val staff: ArrayList<ProfessionalForNewChat> = arrayListOf()
) : Serializable
