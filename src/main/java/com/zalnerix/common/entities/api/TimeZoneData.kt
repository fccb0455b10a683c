package com.zalnerix.common.entities.api

import java.util.TimeZone

/**
 * The centre's time zone as its IANA id (e.g. "Europe/Madrid"); timeZoneByIana is that zone, the
 * device's own when the id is absent.
 */
data class TimeZoneData(val iana: String? = null) {
    val timeZoneByIana: TimeZone
        get() = iana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()

    /** The IANA id, as the notification history's date label reads it. */
    fun getZoneIana(): String? = iana
}
