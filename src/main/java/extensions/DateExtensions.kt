package extensions

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The API's UTC date-time pattern ("2026-12-20T09:30:00Z"). */
private const val API_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/** The UTC instant of this API date-time (the API's pattern), or null when it is not one. */
private fun String.utcDate(): Date? =
    runCatching { SimpleDateFormat(API_DATE, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this) }.getOrNull()

/** This date-time string read with [pattern] in the device's zone. */
fun String.toDate(pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this)!!

/** This API date-time's hour and minutes (two digits each) put into [format] ("%s:%s"), in the zone [zoneIana] (the device's when null). */
fun String.toHourFormat(format: String, zoneIana: String?): String {
    val date = utcDate() ?: return ""
    val zone = zoneIana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
    val fmt = { p: String -> SimpleDateFormat(p, Locale.US).apply { timeZone = zone }.format(date) }
    return String.format(format, fmt("HH"), fmt("mm"))
}

/** This API date-time written with [pattern] in the zone [zoneIana] (the device's when null), with the day and month names of [names]. */
fun String.formatDate(pattern: String, zoneIana: String?, names: DateFormatSymbols): String {
    val date = utcDate() ?: return ""
    return SimpleDateFormat(pattern, names).apply {
        timeZone = zoneIana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
    }.format(date)
}

/** Whole years from [birthdate] ("yyyy-MM-dd") to this date; 0 when it is not such a date. */
fun Date.getAgeSinceDate(birthdate: String): Int {
    val birth = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthdate) }.getOrNull() ?: return 0
    val from = java.util.Calendar.getInstance().apply { time = birth }
    val to = java.util.Calendar.getInstance().apply { time = this@getAgeSinceDate }
    var years = to.get(java.util.Calendar.YEAR) - from.get(java.util.Calendar.YEAR)
    if (to.get(java.util.Calendar.MONTH) < from.get(java.util.Calendar.MONTH) ||
        (to.get(java.util.Calendar.MONTH) == from.get(java.util.Calendar.MONTH) &&
            to.get(java.util.Calendar.DAY_OF_MONTH) < from.get(java.util.Calendar.DAY_OF_MONTH))) years--
    return years
}
