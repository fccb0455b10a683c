/*
 * Tests CalendarWeekSelector as a plain view outside any activity. The selector is built from the
 * application context with an empty Robolectric attribute set and given its day letters, month
 * names and a listener that records each call in events as a string: dates through onMessage, and
 * arrows as previous or next. Each test selects a Wednesday with a chosen first day of week, then
 * reads the day cells, selection indicators and header from the selector's binding, so the event
 * order and the selector's own selected-day string are checked together.
 */
package com.zalnerix.calendaritem

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import listeners.CalendarWeekArrowsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarWeekSelectorTest {
    @After fun stopAppKoin() = stopKoin()

    private val events = mutableListOf<String>()
    private val selector = CalendarWeekSelector(
        ApplicationProvider.getApplicationContext<Context>(),
        Robolectric.buildAttributeSet().build()
    ).apply {
        // Seven letters starting on Sunday, the first day in Calendar's own order.
        setArrayLetterDays(arrayListOf("S", "M", "T", "W", "T", "F", "S"))
        setArrayMonthsName(arrayListOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"))
        setCalendarWeekSelectorListener(object : CalendarWeekArrowsListener {
            override fun onMessage(message: String) { events += message }
            override fun onPreviousWeek() { events += "previous" }
            override fun onNextWeek() { events += "next" }
        })
    }
    private val binding = selector.getCalendarWeekSelectorBinding()

    /**
     * Sets only year, month and day on the current instant, so the time of day is kept.
     */
    private fun wednesday(day: Int) = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, day) }.time

    @Test
    fun aMondayWeekHoldsTheDateAndTheArrowMovesToTheSameWeekdayNextWeek() {
        selector.setSelectedDate(wednesday(16), Calendar.MONDAY)
        // In a Monday-start week the first cell's second child shows the Monday two days before
        // the selected Wednesday, which sits in the third cell.
        assertEquals("14", (binding.itemDay1.getChildAt(1) as android.widget.TextView).text)
        assertEquals(View.VISIBLE, binding.itemDay3.selectedIndicator.visibility)
        // The header shows the month name taken from the array and the year, separated by a bar.
        assertEquals("Dec | 2026", binding.tvSelectedDateText.text.toString())

        binding.ivRightArrow.performClick()

        // The right arrow moves the selection exactly seven days ahead and reports the new day as
        // yyyy-MM-dd through onMessage before calling onNextWeek.
        assertEquals(listOf("2026-12-23", "next"), events)
        assertEquals("2026-12-23", selector.getDaySelectedString())
    }

    @Test
    fun aSundayWeekStartsOnSundayAndATappedDayIsReported() {
        selector.setSelectedDate(wednesday(16), Calendar.SUNDAY)
        // Starting the week on Sunday moves the same Wednesday to the fourth cell.
        assertEquals(View.VISIBLE, binding.itemDay4.selectedIndicator.visibility)

        binding.itemDay1.performClick()

        // A tapped day is reported only through onMessage, with no week event, and the indicator
        // moves from the old cell to it.
        assertEquals(listOf("2026-12-13"), events)
        assertEquals(View.VISIBLE, binding.itemDay1.selectedIndicator.visibility)
        assertEquals(View.INVISIBLE, binding.itemDay4.selectedIndicator.visibility)
    }
}
