package training.calendar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One cell of the training calendar's month grid (CalendarAdapter): the day's number, the day's
 * time, and its state drawn with the centre's two colours: the selected day filled with the first
 * colour, a day with something logged written in it, a free day in grey.
 */
class CalendarDayView(
    context: Context,
    private val firstColor: Int,
    private val secondColor: Int
) : FrameLayout(context) {

    val dayText: TextView = TextView(context).apply { gravity = Gravity.CENTER }
    var timeInMillis: Long = 0L

    init {
        addView(dayText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Draws the cell for [state]. */
    fun setEventState(state: CalendarDayState) {
        when (state) {
            CalendarDayState.SELECTED_DAY -> {
                setBackgroundColor(firstColor)
                dayText.setTextColor(secondColor)
            }
            CalendarDayState.TRAINING_DAY -> {
                setBackgroundColor(Color.TRANSPARENT)
                dayText.setTextColor(firstColor)
            }
            CalendarDayState.FREE_DAY -> {
                setBackgroundColor(Color.TRANSPARENT)
                dayText.setTextColor(Color.GRAY)
            }
        }
    }
}
