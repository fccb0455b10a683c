package com.zalnerix.common.entities.api.chat.auth

/** The member and the professional of a conversation to start. */
data class UsersMember(val idMember: Int, val idStaff: Int)
