/*
 * Checks the exercise history view model against an in-process backend. Setup signs a member in
 * and stores routine 7, whose only session holds a squat with detail 31 of exercise 5. The first
 * test logs a serie through WorkoutDetailsViewModel, then reads the history and expects one month
 * holding that serie's detail, repetitions and completion time. The second reads an empty history
 * and one for a workout the backend lacks. Both view models come from the global Koin context, and
 * each answer is read with the await helper at the end.
 */
package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/** An exercise's history shows the series the member logged of it, month by month. */
@RunWith(RobolectricTestRunner::class)
class HistoricalSessionsViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // signInMember takes what start returns; its result is not kept because this class never
        // needs the member id.
        backend.start().let { signInMember(it) }
        // Detail 31 and exercise 5 are the ids the tests pass back: 31 as the serie's detail and 5
        // to getHistoricalSessions.
        val squat = Exercise(0, false, "Squat", 1, 7, idExerciseDetail = 31, idExercise = 5)
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body", RoutineSession(7, null, null, null,
            listOf(Session(1, emptyList(), listOf(squat), emptyList()))))
    }

    @After
    fun tearDown() {
        // Clearing the global Koin context means no view model instance outlives its test.
        stopKoin()
        backend.stop()
    }

    @Test
    fun aSerieLoggedShowsInItsMonth() {
        val details = GlobalContext.get().get<WorkoutDetailsViewModel>()
        // The serie is stored and awaited first, so the history request below finds it.
        await(details.seriesActionResult) { details.addEditSeries(7, 31, EditSerie("2026-03-02T10:00:00Z", numberRepetition = 12)) }
        val history = GlobalContext.get().get<HistoricalSessionsViewModel>()

        val months = await(history.historicalSessions) { history.getHistoricalSessions(7, 5) }!!
        // Only one month appears, numbered 3, the month of the serie's completion time.
        assertEquals(listOf(3), months.map { it.month })
        val session = months[0].sessions.single()
        assertEquals(31L, session.idDetail)
        assertEquals(12, session.numberRepetition)
        assertEquals("2026-03-02T10:00:00Z", session.dateCompleted)
    }

    /** An exercise with nothing logged has an empty history; a workout that is not there fails (null). */
    @Test
    fun nothingLoggedIsEmptyAndAnUnknownWorkoutFails() {
        val history = GlobalContext.get().get<HistoricalSessionsViewModel>()
        // With nothing logged the answer is an empty HistoricalSessionsList, not null; workout 8
        // was never added, so its request posts null.
        assertEquals(HistoricalSessionsList(), await(history.historicalSessions) { history.getHistoricalSessions(7, 5) })
        assertNull(await(history.historicalSessions) { history.getHistoricalSessions(8, 5) })
    }

    /**
     * Subscribes, runs action, then idles the main looper up to 200 times, 25 ms apart (about five
     * seconds), until the observer fires. It returns that value and removes the observer, or else
     * throws AssertionError.
     */
    private fun <T> await(data: LiveData<T>, action: () -> Unit): T? {
        var answered = false
        var value: T? = null
        val observer = Observer<T> { answered = true; value = it }
        data.observeForever(observer)
        // Without this reset, a LiveData that already holds a value would end the wait before
        // action even runs.
        answered = false // the value kept from the last answer, handed on at once
        action()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (answered) { data.removeObserver(observer); return value }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the stand-in")
    }
}
