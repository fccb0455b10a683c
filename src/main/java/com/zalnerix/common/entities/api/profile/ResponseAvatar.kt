package com.zalnerix.common.entities.api.profile

/**
 * The avatar URL answered after the change.
 */
data class ResponseAvatar(val value: String)
