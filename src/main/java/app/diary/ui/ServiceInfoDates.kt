package app.diary.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Date helpers of the service info item (missing from the sources; written from its calls).

/** [date] read with [fromPattern] and written with [toPattern]; null when it can't be read. */
fun convertDate(date: String, fromPattern: String, toPattern: String): String? =
    try {
        SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date)
            ?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) }
    } catch (e: Exception) {
        null
    }

/**
 * The end time ("HH:mm") of a session starting at [startDateHour] ("HH:mm") and lasting
 * [durationMinutes]; throws when the start can't be read or there is no duration.
 */
fun convertGymStartToString(startDateHour: String, durationMinutes: Int?): String {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = format.parse(startDateHour)!!
    calendar.add(Calendar.MINUTE, durationMinutes!!)
    return format.format(calendar.time)
}
