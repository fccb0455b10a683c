package com.zalnerix.common.entities.api

/**
 * An error body of the gym's API that holds several errors; its readers show the first.
 */
data class ErrorArray(val errors: List<ErrorData>)
