package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateRanges {
    /** The last [months] months up to today, as the workout service's first and last date ("yyyy-MM-dd"). */
    fun dateRange(months: Int): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val last = format.format(calendar.time)
        calendar.add(Calendar.MONTH, -months)
        return Pair(format.format(calendar.time), last)
    }
}
