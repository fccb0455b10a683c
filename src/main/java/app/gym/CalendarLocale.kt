package app.gym

import java.util.Calendar

/**
 * Date and time helpers shared by the screens.
 */
object CalendarLocale {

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
}
