package app.duration

import com.proyecto.elcomplex.tgcustom.R
import dates.DateRanges
import java.util.Calendar

/** The date ranges DateRangeSelector offers, in the order shown, each the last [amount] of a Calendar [field]. */
enum class DateRangeType(val textRes: Int, private val field: Int, private val amount: Int) {
    LAST_WEEK(R.string.txt_range_last_week, Calendar.WEEK_OF_YEAR, 1),
    LAST_MONTH(R.string.txt_range_last_month, Calendar.MONTH, 1),
    LAST_THREE_MONTHS(R.string.txt_range_last_three_months, Calendar.MONTH, 3),
    LAST_YEAR(R.string.txt_range_last_year, Calendar.YEAR, 1);

    /** The range's first and last date up to today, as the workout service takes them. */
    fun range(): Pair<String, String> = DateRanges.dateRange(amount, field)
}
