package com.zalnerix.common.entities.api

/**
 * A centre's regional settings: unit labels, the date pattern (a SimpleDateFormat pattern) and
 * the first day of the week (7: Sunday).
 */
data class RegionalConfigurationDataSettings(
    val centimetersText: String,
    val kilogramsText: String,
    val metersText: String,
    val date: String,
    val firstWeekDay: Int,
    val kilometersText: String = "km"
) : java.io.Serializable
