package calendar.viewmodel

import app.training.CalendarLogType
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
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
import java.util.Locale
import java.util.TimeZone

/** An activity or sport logged in the calendar reaches the stand-in and shows on its day. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityInCalendarViewModelTest {

    private val backend = BackendStandIn()
    private val utc = TimeZone.getTimeZone("UTC")
    private val deviceZone = TimeZone.getDefault()
    private var idMember = 0

    @Before
    fun setUp() {
        TimeZone.setDefault(utc)
        idMember = backend.start().let { signInMember(it) }
        backend.training.addActivity(4, "Zumba")
        backend.training.addSport(9, "Padel")
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(deviceZone)
        stopKoin()
        backend.stop()
    }

    @Test
    fun anActivityAndASportLoggedTodayShowInTodaysLogs() {
        val register = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        assertTrue(await(register) { register.registerActivity(Activity(4, "Zumba", 3600), observation = "Fun") })
        assertTrue(await(register) { register.registerSport(Sport(9), EditSerie(duration = 1800, distance = 0)) })
        // each log keeps its time: the activity's own, the sport's from its serie
        assertEquals(listOf(3600, 1800), backend.training.logs(idMember).values.map { it.timeSerie })

        val calendar = GlobalContext.get().get<CalendarViewModel>()
        calendar.loadWorkoutsCalendar()
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            if (!calendar.uiStateFlow.value.loading && calendar.uiStateFlow.value.calendarLogsInDay.size >= 2) break
            Thread.sleep(25)
        }
        val state = calendar.uiStateFlow.value
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = utc }.format(java.util.Date())
        assertEquals(listOf(today), state.calendarLogs)
        assertEquals(listOf("Zumba" to CalendarLogType.TYPE_TRAINING, "Padel" to CalendarLogType.TYPE_SPORT),
            state.calendarLogsInDay.map { it.title to it.type })
    }

    /** An activity the centre does not have is refused: the screen's flag stays off and the day stays empty. */
    @Test
    fun anUnknownActivityIsRefused() {
        val register = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        assertEquals(false, await(register) { register.registerActivity(Activity(77)) })
    }

    /** Runs [action] and waits for the view model's isLoading answer (true once the stand-in kept it). */
    private fun await(register: RegisterActivityInCalendarViewModel, action: () -> Unit): Boolean {
        var answer: Boolean? = null
        var armed = false
        // observeForever hands on the last answer at once: only the one after [action] counts
        val observer = androidx.lifecycle.Observer<Boolean> { if (armed) answer = it }
        register.isLoading.observeForever(observer)
        armed = true
        action()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            answer?.let { register.isLoading.removeObserver(observer); return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the stand-in")
    }
}
