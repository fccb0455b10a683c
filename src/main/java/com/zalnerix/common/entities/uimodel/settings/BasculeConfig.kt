package com.zalnerix.common.entities.uimodel.settings

/**
 * The member's profile for the weighing scale: birthdate as yyyy-MM-dd, height in centimetres,
 * gender (0 male, otherwise female) and activity level.
 */
data class BasculeConfig(
    val birthdate: String,
    val height: Int,
    val gender: Int,
    val activityLevel: Int
)
