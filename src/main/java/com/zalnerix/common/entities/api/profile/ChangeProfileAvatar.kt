package com.zalnerix.common.entities.api.profile

/**
 * The stored image path (folder + name) to set as the member's avatar.
 */
data class ChangeProfileAvatar(val avatar: String)
