/*
 * One profile tab section, as ProfileTabCustomization.sections lists them.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class ProfileTabSection(
    val type: ProfileTabCustomizationType,
    val isActive: Boolean,
    val order: Int,
    val name: String? = null,
    val description: String? = null
)
