package app.gym

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time helpers shared by the screens.
 */
object CalendarLocale {

    /** The locale the app's texts are shown in (dates' day and month names). */
    @JvmStatic
    fun get(context: Context): Locale = context.resources.configuration.locales[0]

    /** The twelve months' names in that locale, January first (SessionHistoryAdapter's month rows). */
    @JvmStatic
    fun monthNames(context: Context): List<String> =
        java.text.DateFormatSymbols.getInstance(get(context)).months.take(12)

    /**
     * One field of a duration given in seconds: Calendar.HOUR gives the whole hours,
     * Calendar.MINUTE the minutes past the hour and Calendar.SECOND the seconds past the minute.
     */
    @JvmStatic
    fun getTimeField(totalSeconds: Int, field: Int): Int = when (field) {
        Calendar.HOUR -> totalSeconds / 3600
        Calendar.MINUTE -> totalSeconds % 3600 / 60
        Calendar.SECOND -> totalSeconds % 60
        else -> throw IllegalArgumentException("Unsupported field: $field")
    }

    /** The current time written with [pattern] in the device's locale and time zone. */
    @JvmStatic
    fun currentFormatted(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Whether [first] and [second] are at most [minutes] minutes apart. */
    @JvmStatic
    fun isWithin(first: Date, second: Date, minutes: Int): Boolean =
        Math.abs(first.time - second.time) <= minutes * 60_000L

    /** A duration in seconds as hours, minutes and seconds (e.g. 3725 -> "01:02:05"). */
    @JvmStatic
    fun formatTime(totalSeconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)

    /** [getTimeField] in the super-serie editor's form (field 10 = Calendar.HOUR, 12 = MINUTE, 13 = SECOND). */
    @JvmStatic
    fun timeField(totalSeconds: Int, field: Int): Int = getTimeField(totalSeconds, field)
}
