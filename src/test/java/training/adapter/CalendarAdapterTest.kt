package training.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.api.TimeZoneData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import training.calendar.CalendarDayView
import java.util.Calendar

/** The calendar's month grid marks the days with something logged, the picked day, and the free days. */
@RunWith(RobolectricTestRunner::class)
class CalendarAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun marksLoggedSelectedAndFreeDaysOfTheMonth() {
        val december = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15, 12, 0) }.timeInMillis
        val clicked = mutableListOf<String>()
        val adapter = CalendarAdapter(december, "2026-12-10", false, listOf("2026-12-03T10:00:00"),
            { clicked += it }, TimeZoneData("Europe/Madrid"), Color.RED, Color.WHITE)
        val parent = FrameLayout(context)
        // the grid's cells are drawn in order: December 2026 opens on a Tuesday, so cell 0 is Monday 30 November
        val cells = (0 until adapter.count).map { adapter.getView(it, null, parent) as CalendarDayView }

        assertEquals("30", cells[0].dayText.text)
        assertEquals(View.INVISIBLE, cells[0].visibility)
        assertEquals(Color.RED, cells[3].dayText.currentTextColor)    // 3 December: a session logged
        assertEquals(Color.GRAY, cells[4].dayText.currentTextColor)   // 4 December: nothing logged
        assertEquals(Color.WHITE, cells[10].dayText.currentTextColor) // 10 December: the picked day
        cells[4].performClick()
        assertEquals(listOf("2026-12-04"), clicked)
    }

    /** The grid asks for a cell again (a relayout): the cell shows its own day, not one further on. */
    @Test
    fun aCellDrawnAgainShowsItsOwnDay() {
        val december = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15, 12, 0) }.timeInMillis
        val clicked = mutableListOf<String>()
        val adapter = CalendarAdapter(december, "2026-12-10", false, emptyList(),
            { clicked += it }, TimeZoneData("Europe/Madrid"), Color.RED, Color.WHITE)
        val parent = FrameLayout(context)
        (0 until adapter.count).forEach { adapter.getView(it, null, parent) }

        val again = adapter.getView(4, null, parent) as CalendarDayView
        assertEquals("4", again.dayText.text)
        again.performClick()
        assertEquals(listOf("2026-12-04"), clicked)
    }
}
