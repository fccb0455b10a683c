package com.zalnerix.common.entities.api

/**
 * The error body of the gym's API: a numeric code and a message that can be shown to the user.
 */
data class ErrorData(
    val code: Int,
    val message: String
)
