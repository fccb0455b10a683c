package com.zalnerix.common.entities.api

/**
 * The password change the settings' password screen sends: the member's current password and the new one.
 */
data class ChangePasswordParameters(val oldPassword: String, val newPassword: String)
