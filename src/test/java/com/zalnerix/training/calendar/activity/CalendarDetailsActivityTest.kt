package com.zalnerix.training.calendar.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import app.prefs.SettingsPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import org.junit.After
import org.robolectric.shadows.ShadowLooper
import testing.MEMBER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * A calendar entry's details open on CalendarDetailsActivity, with the bundle the profile's
 * calendar builds (ProfileNavHost); an entry with nothing to show leaves the host on its blank start.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarDetailsActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn()
    /**
     * Set in setUp from signInMember; backend.training.logs is keyed by it.
     */
    private var memberId = 0

    @Before
    fun setUp() {
        memberId = backend.start().let { signInMember(it) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun anEntryWithoutItsSessionOrExerciseStaysOnTheBlankStart() {
        // log type 1 (a session) with no session, then an exercise's log type with no exercise
        for (logType in listOf(1, 0)) {
            // Runs once for log type 1 and once for 0; neither bundle carries a session or an
            // exercise.
            val bundle = Bundle()
            bundle.putInt("logType", logType)
            bundle.putString("urlImage", null)
            val intent = Intent(context, CalendarDetailsActivity::class.java).putExtras(bundle)
            // setup() drives create, start and resume synchronously, so the nav host has picked
            // its destination by the next line.
            val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().get()

            val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
            assertEquals(R.id.calendarDetailsBlankFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun aLoggedActivityOpensItsDetails() {
        // the bundle ProfileNavHost's onClickActivityOrSport builds
        val bundle = Bundle()
        bundle.putInt("logType", 0)
        // An exercise with logType 0 is enough to reach the register-details destination, and its
        // name "Yoga" is expected among the shown texts.
        bundle.putParcelable("exercise", Exercise(0, false, "Yoga", idTypeWorkout = 1))
        val intent = Intent(context, CalendarDetailsActivity::class.java).putExtras(bundle)
        val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.registerActivityLogsInCalendarDetailsFragment, host.navController.currentDestination?.id)
        // the details show the logged activity
        val shown = all(host.childFragmentManager.primaryNavigationFragment!!.requireView())
            .filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(shown.contains("Yoga"))
    }

    /**
     * Returns the view first and then its descendants in pre-order, ViewGroups included, so
     * callers can filter by id or by type.
     */
    private fun all(view: android.view.View): List<android.view.View> = listOf(view) + when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The details of a logged 30-minute run, opened as the calendar opens them. */
    private fun openLoggedRun(detail: Int): NavHostFragment {
        // The exercise repeats the log's sport 4, date and 1800-second duration, and its
        // idExerciseDetail is the id that addLog returned, so the details refer to that stored
        // log.
        val bundle = Bundle()
        bundle.putInt("logType", 0)
        bundle.putParcelable("exercise", Exercise(0, false, "Running", idTypeWorkout = 13, idExerciseDetail = detail, idSport = 4,
            dateCompleted = "2026-11-02T10:00:00", timeDuration = 1800))
        val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java,
            Intent(context, CalendarDetailsActivity::class.java).putExtras(bundle)).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
    }

    /** A logged sport's distance edited in place in its details (the centre letting members edit) is saved. */
    @Test
    fun aLoggedSportsDistanceEditedIsSaved() {
        // Sport 4 is registered so the log's idSport refers to a known sport.
        backend.training.addSport(4, "Running")
        // addLog returns the detail id that openLoggedRun passes on and that the log is later read
        // back with.
        val detail = backend.training.addLog(memberId, ParamsRegisterNewActivityOrSport(idSport = 4, datePerformed = "2026-11-02T10:00:00", timeSerie = 1800))
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = CenterPermissionDataSettings(canMemberEditWorkout = true)) }
        SettingsPreferences(context).centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(canMemberEditWorkout = true)))
        val host = openLoggedRun(detail)
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        // the sport's rows: date, hour, duration, distance (the fourth)
        val edit = all(root).filter { it.id == R.id.btn_edit_parameter }[3]
        // Both lists index the same row only if each row holds exactly one button and one field,
        // in the same pre-order position.
        val text = all(root).filter { it.id == R.id.et_edit_parameter }[3] as android.widget.EditText
        // The first click switches the row to editing, and the second click, after the text is
        // set, submits the new value.
        edit.performClick()
        text.setText("5")
        edit.performClick()

        // There are at most 200 rounds of about 25 ms with looper idling; once kmsSerie is
        // non-zero, the remaining rounds skip the wait.
        repeat(200) { if (backend.training.logs(memberId).getValue(detail).kmsSerie != 0) return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        // The typed "5" is stored as the whole number 5 in kmsSerie.
        assertEquals(5, backend.training.logs(memberId).getValue(detail).kmsSerie)
    }

    /** A comment typed on a logged entry's details, nothing else changed, is saved with the entry. */
    @Test
    fun aCommentTypedOnALoggedEntryIsSaved() {
        backend.training.addSport(4, "Running")
        val detail = backend.training.addLog(memberId, ParamsRegisterNewActivityOrSport(idSport = 4, datePerformed = "2026-11-02T10:00:00", timeSerie = 1800))
        val host = openLoggedRun(detail)
        val details = host.childFragmentManager.primaryNavigationFragment as RegisterActivityLogsInCalendarDetailsFragment

        details.binding.searchInput.setText("Sore legs")

        repeat(200) { if (backend.training.logs(memberId).getValue(detail).comentarioATeam == "Sore legs") return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals("Sore legs", backend.training.logs(memberId).getValue(detail).comentarioATeam)
        // The duration staying at 1800 shows that saving the comment left the log's other fields
        // as they were.
        assertEquals(1800, backend.training.logs(memberId).getValue(detail).timeSerie)
    }

    @Test
    fun anEntryWithoutItsLogTypeIsRefused() {
        // setup() is expected to throw, so it is wrapped and the exception kept.
        val error = runCatching {
            Robolectric.buildActivity(CalendarDetailsActivity::class.java,
                Intent(context, CalendarDetailsActivity::class.java).putExtra("urlImage", "photo")).setup()
        }.exceptionOrNull()
        // Walks the whole cause chain, since the IllegalArgumentException that names logType may
        // come back wrapped.
        val causes = generateSequence(error) { it.cause }.toList()
        assertTrue(causes.any { it is IllegalArgumentException && it.message!!.contains("logType") })
    }
}
