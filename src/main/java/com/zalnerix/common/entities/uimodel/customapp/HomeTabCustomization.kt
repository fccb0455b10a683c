/*
 * Groups HomeTabSection entries under an optional name; every field has a default.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class HomeTabCustomization(
    val name: String? = null,
    val sections: List<HomeTabSection> = emptyList()
)
