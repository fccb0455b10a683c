package com.zalnerix.common.entities.api.register.centers

/**
 * The centre a new member signs up in: its id and name, kept as the selected centre, and the public
 * token the sign-up request is sent with.
 */
data class CenterRegisterInfo(
    val id: Int,
    val name: String,
    val publicToken: String
)
