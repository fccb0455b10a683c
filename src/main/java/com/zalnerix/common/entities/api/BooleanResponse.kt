package com.zalnerix.common.entities.api

/** A yes/no answer of the backend. */
data class BooleanResponse(val value: Boolean = false)
