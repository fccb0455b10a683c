package com.zalnerix.common.entities.api

/**
 * The new password sent when a temporary one is replaced.
 */
data class Password(val password: String)
