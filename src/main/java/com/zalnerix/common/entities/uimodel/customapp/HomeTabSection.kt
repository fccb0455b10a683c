/*
 * Describes one home tab section: its kind, order, active flag, and an optional name, card title,
 * subtitle, two button labels and an image.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.zalnerix.common.entities.api.customapp.Image

data class HomeTabSection(
    val type: HomeTabCustomizationType,
    val order: Int,
    val isActive: Boolean,
    val name: String? = null,
    val cardTitle: String? = null,
    val cardSubtitle: String? = null,
    val button1Text: String? = null,
    val button2Text: String? = null,
    val image: Image? = null
)
