package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.StringRes

/**
 * One measure of a weighing's details: its type (icon and label), the value as text, its unit
 * symbol and, where the measure has one, the id of the hint that explains it.
 */
data class WeightDataDetails(
    val type: WeightDataDetailsType,
    val value: String,
    val symbol: String?,
    @StringRes val description: Int? = null
)
