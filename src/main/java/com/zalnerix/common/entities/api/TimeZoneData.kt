package com.zalnerix.common.entities.api

/**
 * The member's centre time zone, as its IANA id ("Europe/Madrid"); dates are shown in it.
 */
data class TimeZoneData(
    private val zoneIana: String? = null
) {
    fun getZoneIana(): String? = zoneIana
}
