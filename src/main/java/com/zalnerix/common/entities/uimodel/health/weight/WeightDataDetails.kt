package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One measure of a weighing's details: its icon and label, the value as text and its unit symbol. */
data class WeightDataDetails(
    @DrawableRes val resourceIcon: Int,
    @StringRes val resourceText: Int,
    val value: String,
    val symbol: String
)
