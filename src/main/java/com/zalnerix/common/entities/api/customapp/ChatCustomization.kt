package com.zalnerix.common.entities.api.customapp

/**
 * The chat tab's customization in the centre's app branding: the tab's title and the labels of
 * its two lists (conversations, staff).
 */
data class ChatCustomization(
    val name: String? = null,
    val conversationListText: String? = null,
    val staffListText: String? = null
)
