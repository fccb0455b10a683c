package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateRanges {
    /** The last [months] months (or [amount] of another Calendar [field]) up to today, as the workout service's first and last date ("yyyy-MM-dd"). */
    fun dateRange(months: Int, field: Int = Calendar.MONTH): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val last = format.format(calendar.time)
        calendar.add(field, -months)
        return Pair(format.format(calendar.time), last)
    }
}
