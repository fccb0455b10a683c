package com.zalnerix.common.entities.api.chat.conversationactive

/** The body of the call that starts a conversation of the member [idMember] with [idStaff]. */
data class CreateNewChat(val idMember: Int, val idStaff: Int)
