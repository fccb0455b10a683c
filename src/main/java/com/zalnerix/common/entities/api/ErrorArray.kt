package com.zalnerix.common.entities.api

/** An error body holding several errors; callers show the first. */
data class ErrorArray(
    val errors: List<ErrorData>
)
