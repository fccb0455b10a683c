package com.zalnerix.common.entities.api.customapp

/**
 * The chat tab's customization in the centre's app branding; the tab's title.
 */
data class ChatCustomization(
    val name: String? = null
)
