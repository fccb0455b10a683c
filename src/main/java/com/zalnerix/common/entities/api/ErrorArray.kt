package com.zalnerix.common.entities.api

/** The error body the services answer with: a list of errors, the first one is shown. */
data class ErrorArray(val errors: List<ErrorData>)
