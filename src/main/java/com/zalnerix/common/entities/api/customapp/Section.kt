package com.zalnerix.common.entities.api.customapp

/**
 * One raw section of the home (start) or profile customization; type is the id of a
 * HomeTabCustomizationType or ProfileTabCustomizationType.
 */
data class Section(
    val type: Int,
    val order: Int,
    val isActive: Boolean,
    val name: String? = null,
    val description: String? = null,
    val cardTitle: String? = null,
    val cardSubtitle: String? = null,
    val button1Text: String? = null,
    val button2Text: String? = null,
    val image: Image? = null
)
