/*
 * Describes one section of a center tab: its kind, card style, order, active flag, and an optional
 * title, two images and a target URL.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.zalnerix.common.entities.api.customapp.Image

data class CenterTabSection(
    val isActive: Boolean,
    val order: Int,
    val cardType: CenterSelectionCardType,
    val sectionType: CenterTabCustomizationType,
    val cardTitle: String? = null,
    val image: Image? = null,
    val imageSecundary: Image? = null,
    val targetUrl: String? = null,
)
