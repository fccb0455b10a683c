package com.zalnerix.common.entities.uimodel.customapp

/**
 * Defaults give a profile tab with no texts, no weigh-in buttons and no sections.
 */
data class ProfileTabCustomization(
    val name: String? = null,
    val highlightText: String? = null,
    val isActiveScaleWeighinButton: Boolean = false,
    val scaleWeighinButtonText: String? = null,
    val isActiveManualWeighinButton: Boolean = false,
    val manualWeighinButtonText: String? = null,
    val sections: List<ProfileTabSection> = emptyList()
)
