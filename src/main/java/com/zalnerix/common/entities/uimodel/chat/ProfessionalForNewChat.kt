package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A professional of a staff category the member can start a chat with; the row's button hands its
 * [idUser] (the staff id the chat service knows) and [idCenter] to the screen (ClickDispatcher case 0).
 */
data class ProfessionalForNewChat(
    val idStaff: Int,
    val name: String,
    val category: String,
    val urlPhoto: String?,
    val idUser: Int = idStaff,
    val idCenter: Int = 0
) : Serializable
