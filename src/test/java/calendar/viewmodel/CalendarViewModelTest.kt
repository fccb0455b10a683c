/*
 * Every test runs with the default time zone set to UTC, or to a zone the test sets itself.
 * BackendStandIn holds routine 7, with sessions 1 and 2, under one objective. Done sessions and
 * validated workouts are added with dates formatted in UTC. load takes CalendarViewModel from the
 * application's Koin, optionally sets the month, starts the load and polls until loading ends.
 * calendarLogs holds one "yyyy-MM-dd" string per day with something done, and calendarLogsInDay
 * holds the selected day's entries.
 */
package calendar.viewmodel

import app.training.CalendarLogType
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The training calendar's month (what was done each day) and a day's logs, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {

    private val backend = BackendStandIn()
    private var memberId = 0
    private val utc = TimeZone.getTimeZone("UTC")
    /**
     * Fixed to UTC, so it does not depend on the default zone set in setUp; noon keeps it twelve
     * hours from either end of the day.
     */
    private val today = Calendar.getInstance(utc).apply { set(Calendar.HOUR_OF_DAY, 12) }
    /**
     * Read when the instance is built, before setUp changes the default, so tearDown can put it
     * back.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(utc)
        memberId = backend.start().let { signInMember(it) }
        val strength = backend.training.addObjective(1, "Gain strength")
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Strength in 8 weeks", null, null,
            listOf(Session(1, emptyList(), emptyList(), emptyList()), Session(2, emptyList(), emptyList(), emptyList()))))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(deviceZone)
        stopKoin()
        backend.stop()
    }

    @Test
    fun theMonthShowsTheDaysWithSomethingDoneAndTodaysLogs() {
        backend.training.addDoneSession(memberId, 7, 2, apiDate(today))
        backend.training.addValidatedWorkout(memberId, "w-1", "Legs", apiDate(today))
        val viewModel = load()

        val state = viewModel.uiStateFlow.value
        // Two logs on the same day still give one entry for that day.
        assertEquals(listOf(day(today)), state.calendarLogs)
        val logs = state.calendarLogsInDay
        // The routine session comes before the validated workout.
        assertEquals(listOf(CalendarLogType.TYPE_APP, CalendarLogType.TYPE_WORKOUT), logs.map { it.type })
        assertEquals("Strength in 8 weeks", logs[0].title)
        assertEquals(2, logs[0].session!!.numberSession)
        assertEquals("Legs", logs[1].title)
        assertEquals("w-1", logs[1].workoutIdValidated)
    }

    /** A day with nothing logged shows no logs, while the days with some stay marked. */
    @Test
    fun aDayWithNothingLoggedHasNoLogs() {
        // The day before, unless today is the 1st, in which case the day after, so the other day
        // stays in the same month: the 15th gives the 14th, and the 1st gives the 2nd.
        val other = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1) }
        backend.training.addDoneSession(memberId, 7, 1, apiDate(today))
        val viewModel = load()

        viewModel.searchCalendarLogsInDay(day(other))
        // Runs what is queued on the main looper before the state is read.
        idle()
        val state = viewModel.uiStateFlow.value
        assertTrue(state.calendarLogsInDay.isEmpty())
        assertEquals(listOf(day(today)), state.calendarLogs)
    }

    /** An activity logged outside a routine (routine -1) becomes one log per exercise, typed by its kind. */
    @Test
    fun activitiesLoggedOutsideARoutineAreTypedByTheirKind() {
        // A routine with id -1 whose single session lists the exercises; the done session below
        // points at it.
        backend.training.addRoutine(backend.training.addObjective(2, "Free"), "Logged", RoutineSession(-1, "", null, null,
            listOf(Session(1, emptyList(), listOf(Exercise(0, false, "Padel", 13), Exercise(0, false, "Rowing", 6),
                Exercise(0, false, "Zumba", 2)), emptyList()))))
        backend.training.addDoneSession(memberId, -1, 1, apiDate(today))
        val logs = load().uiStateFlow.value.calendarLogsInDay
        // The logs follow the exercises' order in the session.
        assertEquals(listOf("Padel" to CalendarLogType.TYPE_SPORT, "Rowing" to CalendarLogType.TYPE_MACHINE,
            "Zumba" to CalendarLogType.TYPE_TRAINING), logs.map { it.title to it.type })
    }

    /** West of UTC (tearDown restores the zone) a day picked stays that day and month on the calendar. */
    @Test
    fun aDayPickedWestOfUtcStaysThatDay() {
        // New York is five hours behind UTC on this date, so reading "2024-03-01" as UTC midnight
        // would show 29 February at 19:00; the test expects 1 March.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val viewModel = load()

        viewModel.searchCalendarLogsInDay("2024-03-01")
        idle()
        val shown = viewModel.uiStateFlow.value.controlCalendar
        assertEquals(listOf(2024, Calendar.MARCH, 1), listOf(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)))
    }

    /** East of UTC a session done early on the 1st (still the 29th in UTC) is in the month asked for, on its own day. */
    @Test
    fun aSessionEarlyOnTheFirstEastOfUtcShowsOnTheFirst() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        // 20:00 UTC on 29 February is 05:00 on 1 March in Tokyo, which is nine hours ahead.
        backend.training.addDoneSession(memberId, 7, 2, "2024-02-29T20:00:00")
        // The month asked for is March 2024, built in the Tokyo zone just set.
        val viewModel = load(Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15, 12, 0) })

        assertEquals(listOf("2024-03-01"), viewModel.uiStateFlow.value.calendarLogs)
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, and fails if loading never
     * ends. When a month is given, it is set before the load starts.
     */
    private fun load(month: Calendar? = null): CalendarViewModel {
        val viewModel = GlobalContext.get().get<CalendarViewModel>()
        month?.let { viewModel.controlCalendar = it }
        viewModel.loadWorkoutsCalendar()
        repeat(200) {
            idle()
            if (!viewModel.uiStateFlow.value.loading) return viewModel
            Thread.sleep(25)
        }
        throw AssertionError("the calendar never loaded")
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Formats in UTC whatever the default zone is, with no zone suffix in the text.
     */
    private fun apiDate(calendar: Calendar) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = utc }.format(calendar.time)

    /**
     * Gives the same UTC date form as the entries in calendarLogs, so the two compare directly.
     */
    private fun day(calendar: Calendar) =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = utc }.format(calendar.time)
}
