/*
 * Settings for TimeDurationPickerDialogFragment: title, picker ranges (hours 0–8, minutes and
 * seconds 0–59 by default), start time, listener.
 */
package app.dialogs

data class TimePickerConfigData(
    val title: String,
    val minHourValue: Int = 0,
    val maxHourValue: Int = 8,
    val minMinuteValue: Int = 0,
    val maxMinuteValue: Int = 59,
    val minSecondValue: Int = 0,
    val maxSecondValue: Int = 59,
    val timeDefault: Int,
    val listener: OnTimeChangedListener
)
