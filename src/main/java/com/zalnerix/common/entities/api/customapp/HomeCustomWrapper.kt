/*
 * Converts the home, profile and center customizations received from the API into tab UI models.
 * Each converter drops sections that are inactive or whose type id matches no entry of the
 * matching enum, then maps the remaining ones field by field, resolving raw ids through getType.
 * Only the home converter sorts by order. Because inactive sections are filtered out, isActive on
 * every produced section is always true.
 */
package com.zalnerix.common.entities.api.customapp

import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabSection

/**
 * Example: active sections of known types with orders 3, 1, 2 come out as 1, 2, 3. sortedBy is
 * stable, so sections with equal orders keep their input order.
 */
fun HomeCustomization.toHomeTabCustomization(): HomeTabCustomization {
    return HomeTabCustomization(
        name = this.name,
        sections = this.sections
            .filter { section ->
                val isAvailable = HomeTabCustomizationType.values().any { it.id == section.type }
                // The availability check runs in the filter, so getType below only receives ids
                // that some HomeTabCustomizationType entry declares.
                isAvailable && section.isActive
            }
            .sortedBy { it.order }
            .map {
                HomeTabSection(
                    type = HomeTabCustomizationType.getType(it.type),
                    order = it.order,
                    isActive = it.isActive,
                    name = it.name,
                    cardTitle = it.cardTitle,
                    cardSubtitle = it.cardSubtitle,
                    button1Text = it.button1Text,
                    button2Text = it.button2Text,
                    image = it.image
                )
            }
    )
}

/**
 * The header and weigh-in button fields are copied unchanged. Sections are filtered as on the home
 * tab but not sorted, so they keep the order the API sent and order is carried only as data.
 */
fun ProfileCustomization.toProfileTabCustomization(): ProfileTabCustomization {
    return ProfileTabCustomization(
        name = this.name,
        highlightText = this.highlightText,
        isActiveScaleWeighinButton = this.isActiveScaleWeighinButton,
        scaleWeighinButtonText = this.scaleWeighinButtonText,
        isActiveManualWeighinButton = this.isActiveManualWeighinButton,
        manualWeighinButtonText = this.manualWeighinButtonText,
        sections = this.sections
            .filter { section ->
                val isAvailable = ProfileTabCustomizationType.values().any { it.id == section.type }
                isAvailable && section.isActive
            }
            .map {
                ProfileTabSection(
                    type = ProfileTabCustomizationType.getType(it.type),
                    isActive = it.isActive,
                    order = it.order,
                    name = it.name,
                    description = it.description
                )
            }
    )
}

fun CenterCustomization.toCenterTabCustomization(): CenterTabCustomization {
    return CenterTabCustomization(
        name = this.name,
        sections = this.sections
            .filter { section ->
                val isSectionAvailable = CenterTabCustomizationType.values()
                    .any { it.id == section.sectionType }
                // A section survives only when its section type id, its card type id and its
                // isActive flag all pass. An unknown section type short-circuits to false without
                // checking the card. Example: a known section type with an unrecognised card id is
                // dropped.
                val isCardAvailable = if (isSectionAvailable) {
                    CenterSelectionCardType.values()
                        .any { it.id == section.cardType } && section.isActive
                } else {
                    false
                }
                isCardAvailable
            }
            .map {
                // Both getType calls receive ids that the filter above already matched against
                // their enums.
                CenterTabSection(
                    isActive = it.isActive,
                    order = it.order,
                    cardType = CenterSelectionCardType.getType(it.cardType),
                    sectionType = CenterTabCustomizationType.getType(it.sectionType),
                    cardTitle = it.cardTitle,
                    image = it.image,
                    imageSecundary = it.imageSecondary,
                    targetUrl = it.targetUrl
                )
            }
    )
}
