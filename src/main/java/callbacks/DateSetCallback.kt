package callbacks

import android.widget.DatePicker

/**
 * A date picker's answer as a function (written from app.ui.calendar.DateSetListener's kind 0,
 * which hands the picker and the chosen day on to it): year, zero-based month and day of month.
 */
fun interface DateSetCallback {
    fun invoke(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
}
