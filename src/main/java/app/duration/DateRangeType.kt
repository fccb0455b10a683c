package app.duration

import com.proyecto.elcomplex.tgcustom.R

/** The date ranges DateRangeSelector offers, in the order shown. */
enum class DateRangeType(val textRes: Int) {
    LAST_WEEK(R.string.txt_range_last_week),
    LAST_MONTH(R.string.txt_range_last_month),
    LAST_THREE_MONTHS(R.string.txt_range_last_three_months),
    LAST_YEAR(R.string.txt_range_last_year)
}
