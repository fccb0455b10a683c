/*
 * Profile tab configuration with header text, weigh-in button toggles and labels, and raw
 * sections. toProfileTabCustomization does not read id or idAppCustomization.
 */
package com.zalnerix.common.entities.api.customapp

data class ProfileCustomization(
    val highlightText: String,
    val id: String,
    val idAppCustomization: String,
    val isActiveManualWeighinButton: Boolean,
    val isActiveScaleWeighinButton: Boolean,
    val manualWeighinButtonText: String,
    val name: String,
    val scaleWeighinButtonText: String,
    val sections: List<Section>
)
