package app.ui.support

import melrotec.Duration
import melrotec.Time

/**
 * Turns a count of seconds into the hours/minutes/seconds [Time] the timers show.
 */
object ClockFormatter {
    /** The [Time] of [totalSeconds], e.g. 90 gives 0h 1m 30s. */
    fun toTime(totalSeconds: Int): Time =
        Duration(totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)

    /** Same as [toTime] (the count-down timers' name for it). */
    fun formatSeconds(totalSeconds: Int): Time = toTime(totalSeconds)

    /** Same as [toTime] (the chronometer's name for it). */
    fun format(totalSeconds: Int): Time = toTime(totalSeconds)

    /** The [Time] of a rest in seconds, none counting as 0 (the exercise menu's Edit rest). */
    fun toDuration(totalSeconds: Int?): Time = toTime(totalSeconds ?: 0)
}
