package com.zalnerix.common.entities.api

/**
 * A server error body listing its errors ({"errors": [ErrorData...]}).
 */
data class ErrorArray(
    val errors: List<ErrorData> = emptyList()
)
