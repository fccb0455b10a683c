package app.ui.support

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** An API date-time's hour written with [pattern] (e.g. "HH:mm") in the zone [zoneIana] (the device's when null). */
fun formatHour(date: String?, pattern: String, zoneIana: String?): String =
    DateUtils.format(DateUtils.fromString(date), pattern, zoneIana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault())

/** An API date-time written with [pattern] (e.g. "EEE d MMM") in the zone [zoneIana], in [locale]'s words. */
fun formatDate(date: String?, pattern: String, zoneIana: String?, locale: Locale): String =
    DateUtils.fromString(date)?.let {
        SimpleDateFormat(pattern, locale).apply {
            timeZone = zoneIana?.let { zone -> TimeZone.getTimeZone(zone) } ?: TimeZone.getDefault()
        }.format(it)
    }.orEmpty()
