/*
 * Named home tab configuration with its raw sections, converted by toHomeTabCustomization.
 */
package com.zalnerix.common.entities.api.customapp

data class HomeCustomization(
    val name: String,
    val sections: List<Section>
)
