package com.zalnerix.common.entities.api.customapp

/**
 * Colours as strings accepted by android.graphics.Color.parseColor ("#RRGGBB").
 */
data class AppearanceDto(
    val primaryColor: String? = null,
    val buttonTextColor: String? = null
)
