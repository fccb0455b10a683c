package com.zalnerix.common.entities.api.customapp

/**
 * My-centre tab name with its raw, unfiltered sections.
 */
data class CenterCustomization(
    val name: String? = null,
    val sections: List<CenterSection>
)

/**
 * sectionType is the id of a CenterTabCustomizationType, cardType of a CenterSelectionCardType.
 */
data class CenterSection(
    val sectionType: Int,
    val cardType: Int,
    val isActive: Boolean,
    val order: Int,
    val cardTitle: String? = null,
    val image: Image? = null,
    val imageSecondary: Image? = null,
    val targetUrl: String? = null
)
