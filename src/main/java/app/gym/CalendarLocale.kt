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

    /** A duration given in seconds written as h:mm:ss, or m:ss under an hour (exercise details). */
    @JvmStatic
    fun formatDuration(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}
