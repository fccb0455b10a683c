package com.zalnerix.common.entities.api

/**
 * The credentials sent to log in (LoginApi.loginUser).
 */
data class User(
    val username: String,
    val password: String
)
