package com.zalnerix.common.entities.api

/**
 * The body of a password-reset request: the member's email and the app's id.
 */
data class ParamsResetPassword(
    val email: String,
    val idTgCustom: String
)
