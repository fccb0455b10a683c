/*
 * The tests build no view model of their own: they take RegisterActivityInCalendarViewModel from
 * Koin and run the calendar coroutines directly against it. Each coroutine runs inside
 * runBlocking, so it has finished before its assertions run. Every outcome is checked in two
 * places: on the view model's LiveData, and in the logs BackendStandIn keeps for the signed-in
 * member. setUp offers activity 4 and sport 9, and tearDown stops Koin and the backend after every
 * test.
 */
package calendar.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.series.EditSerie
import calendar.viewmodel.updateSport as updateSportContinuation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * An entry logged in the calendar is changed (UpdateActivityCoroutine, updateSport) and its
 * comment read back (ObservationsInCalendarRegisterCoroutine); an entry never logged is refused.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateLoggedActivityTest {

    private val backend = BackendStandIn()
    private var memberId = 0

    @Before
    fun setUp() {
        memberId = signInMember(backend.start())
        backend.training.addActivity(4, "Zumba")
        backend.training.addSport(9, "Padel")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * This is a getter, so each read asks the current Koin context; read it only after setUp has
     * run.
     */
    private val viewModel get() = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()

    @Test
    fun aLoggedActivityIsChangedAndItsCommentReadBack() {
        val vm = viewModel
        runBlocking { RegisterActivityCoroutine(-1, Activity(4, "Zumba", 3600), null, vm, "Fun").execute() }
        // single() fails unless exactly one log was kept; its key is the detail passed into the
        // Exercise below.
        val (detail, logged) = backend.training.logs(memberId).entries.single()

        // The stored log's key goes in as the detail, tying this Exercise to the entry just
        // registered.
        val zumba = Exercise(0, false, "Zumba", 2, -1, detail, 0, 4, 0)
        // Reusing datePerformed keeps the entry on its day, while the duration goes from 3600 to
        // 2700 and the comment from "Fun" to "Tired".
        runBlocking { UpdateActivityCoroutine(zumba, EditSerie(datePerformed = logged.datePerformed, duration = 2700), vm, "Tired").execute() }
        assertEquals(true, vm.updateSuccess.value)
        assertEquals(listOf(Triple(4, 2700, "Tired")), backend.training.logs(memberId).values.map { Triple(it.idActivity, it.timeSerie, it.comentarioATeam) })

        // The comment read back arrives in errorMessage, not in a field of its own.
        runBlocking { ObservationsInCalendarRegisterCoroutine(vm, zumba).execute() }
        assertEquals("Tired", vm.errorMessage.value)
    }

    @Test
    fun anEntryNeverLoggedIsRefused() {
        val vm = viewModel
        // 4242 is a detail the backend never handed out, so there is no entry to change.
        val padel = Exercise(0, false, "Padel", 13, -1, 4242, 0, 0, 9)
        runBlocking { vm.updateSportContinuation(padel, EditSerie(duration = 600), "") }
        assertEquals(false, vm.updateSuccess.value)

        // Seeding a value shows that the read sets errorMessage to null rather than leaving it
        // alone.
        vm.errorMessage.value = "stale"
        runBlocking { ObservationsInCalendarRegisterCoroutine(vm, padel).execute() }
        assertNull(vm.errorMessage.value)
        // Neither call added a log for the member.
        assertEquals(emptyMap<Int, Any>(), backend.training.logs(memberId))
    }
}
