package com.zalnerix.common.entities.api.customapp

/**
 * The centre's app customization (branding service): colours, start (home) and profile tabs.
 * Absent parts fall back to the bundled resources.
 */
data class CustomAppDto(
    val appearance: AppearanceDto? = null,
    val start: HomeCustomization? = null,
    val profile: ProfileCustomization? = null,
    val center: CenterCustomization? = null,
    val chat: ChatCustomization? = null,
    val memberPermissions: CustomMemberPermission? = null
)
