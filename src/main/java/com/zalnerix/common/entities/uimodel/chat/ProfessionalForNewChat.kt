package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/** A professional of a staff category the member can start a chat with. */
data class ProfessionalForNewChat(
    val idStaff: Int,
    val name: String,
    val category: String,
    val urlPhoto: String?
) : Serializable
