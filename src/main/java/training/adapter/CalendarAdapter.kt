/*
 * Fills a six-week month grid for a calendar view. The constructor moves a calendar to day 1 of
 * the given month and then back to the Sunday or Monday on or before it. getView works out each of
 * the 42 cells from that start date and compares its yyyy-MM-dd text to mark it selected, with
 * information or free. It hides and disables the days outside the displayed month, and a tap
 * passes the cell's date text to onClickDay.
 */
package training.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalnerix.common.entities.api.TimeZoneData
import training.calendar.CalendarDayState
import training.calendar.CalendarDayView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarAdapter(
    timeInMillis: Long,
    private val selectedDate: String,
    startOnSunday: Boolean,
    private val datesWithInformation: List<String>,
    private val onClickDay: (String) -> Unit,
    timeZoneData: TimeZoneData,
    private val firstColor: Int,
    private val secondColor: Int
) : BaseAdapter() {
    private val calendar: Calendar
    private var displayedMonth = -1

    init {
        calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // Read before the calendar is moved, because the grid start date often falls in the
        // previous month.
        displayedMonth = calendar[Calendar.MONTH]

        // FIRST_DAY + 1 is day 1; for a month starting on a Wednesday with startOnSunday, the loop
        // steps back three days.
        calendar[Calendar.DAY_OF_MONTH] = FIRST_DAY + 1
        if (startOnSunday) {
            while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
        } else {
            while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
    }

    /**
     * Six weeks always fit a month, since the grid starts at most six days before day 1 and 6 + 31
     * = 37 cells.
     */
    override fun getCount(): Int = 42

    override fun getItem(param: Int): Any = param

    override fun getItemId(param: Int): Long = param.toLong()

    /**
     * Each cell's date is worked out from the grid start date and its position, so getView may
     * be called in any order.
     */
    override fun getView(position: Int, convert: View?, parent: ViewGroup): View {
        // Each cell's date is the grid start date moved forward by its position in days
        val calendar = (calendar.clone() as Calendar)
        calendar.add(Calendar.DAY_OF_MONTH, position)

        val context = parent.context
        val calendarDayView = CalendarDayView(context, firstColor, secondColor)
        val time: Date = calendar.time
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()
        val date = formatter.format(time)
        // A text match, so a cell counts as selected when its date appears anywhere in
        // selectedDate, and that wins over the information dates.
        if (selectedDate.contains(date)) {
            calendarDayView.setEventState(CalendarDayState.SELECTED_DAY)
        } else {
            val haveTraining = datesWithInformation.any { it.contains(date) }
            if (haveTraining) {
                calendarDayView.setEventState(CalendarDayState.TRAINING_DAY)
            } else {
                calendarDayView.setEventState(CalendarDayState.FREE_DAY)
            }
        }
        val dayValue = calendar[Calendar.DAY_OF_MONTH].toString()
        val timeInMillis = calendar.timeInMillis

        calendarDayView.dayText.text = dayValue
        calendarDayView.timeInMillis = timeInMillis

        // Days from neighbouring months keep their place in the grid but are invisible and
        // disabled.
        if (calendar[Calendar.MONTH] != displayedMonth) {
            calendarDayView.visibility = View.INVISIBLE
            calendarDayView.isEnabled = false
        }
        calendarDayView.setOnClickListener {
            onClickDay(date)
        }
        return calendarDayView
    }

    companion object {
        const val FIRST_DAY = 0
    }

}
