/*
 * Groups CenterTabSection entries under an optional name; every field has a default.
 */
package com.zalnerix.common.entities.uimodel.customapp

data class CenterTabCustomization(
    val name: String? = null,
    val sections: List<CenterTabSection> = emptyList()
)
