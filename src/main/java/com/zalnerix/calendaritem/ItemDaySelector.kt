package com.zalnerix.calendaritem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One day of the week strip: the weekday letter, the day of the month and, under them, the
 * indicator that marks the selected day.
 */
class ItemDaySelector(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val letterText = TextView(context).apply { gravity = Gravity.CENTER }
    private val dayText = TextView(context).apply { gravity = Gravity.CENTER }
    val selectedIndicator = View(context).apply { visibility = View.INVISIBLE }
    private var letters: List<String> = emptyList()
    private var dateAssigned: Calendar = Calendar.getInstance()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(letterText)
        addView(dayText)
        val size = (6 * resources.displayMetrics.density).toInt()
        addView(selectedIndicator, LayoutParams(size, size))
    }

    /**
     * Letters by weekday, Sunday first (Calendar.DAY_OF_WEEK - 1).
     */
    fun setListLetters(letterDays: ArrayList<String>) {
        letters = letterDays
        showDate()
    }

    /**
     * Keeps a copy: the caller goes on moving its calendar through the week.
     */
    fun assignDate(calendar: Calendar) {
        dateAssigned = calendar.clone() as Calendar
        showDate()
    }

    fun getDateAssigned(): Calendar = dateAssigned.clone() as Calendar

    fun getDateAssignedString(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateAssigned.time)

    fun selectItem(selected: Boolean) {
        selectedIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun setSelectorColor(colorRes: Int) {
        selectedIndicator.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setSelectorColorCustom(color: Int) {
        selectedIndicator.setBackgroundColor(color)
    }

    /**
     * The calendar's place in a strip starting on firstDayOfWeek (Calendar.MONDAY or SUNDAY).
     */
    fun getPositionBy(calendar: Calendar, firstDayOfWeek: Int): Int =
        (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7

    private fun showDate() {
        dayText.text = dateAssigned.get(Calendar.DAY_OF_MONTH).toString()
        letterText.text = letters.getOrNull(dateAssigned.get(Calendar.DAY_OF_WEEK) - 1).orEmpty()
    }
}
