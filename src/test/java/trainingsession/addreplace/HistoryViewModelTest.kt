/*
 * Drives HistoryViewModel and SessionsTrainingViewModel against an in-process backend in which the
 * signed-in member is assigned routine 7 of objective 1, with sessions 1 and 2. The first test
 * loads with arguments (1, 1), logs that session done with a satisfaction and reloads. It then
 * expects progress of 50 with only the first session dated, and the plan's resume to agree. The
 * second test asks with arguments outside the plan and expects an error and no routine. Values are
 * read through await and waitFor, which idle the Robolectric main looper between short sleeps.
 */
package trainingsession.addreplace

import androidx.lifecycle.LiveData
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * A session's workout of the plan (HistoryViewModel, WorkoutFragment's): the routine with its
 * sessions and the progress through them; the session logged done with its satisfaction shows done in
 * the plan; a session (week, day) not in the member's plan is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {

    private val backend = BackendStandIn()
    private var memberId = 0

    @Before
    fun setUp() {
        // The member id is kept because the assignment below is keyed by it.
        memberId = backend.start().let { signInMember(it) }
        val strength = backend.training.addObjective(1, "Gain strength")
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Strength in 8 weeks", null, null,
            listOf(Session(1, emptyList(), emptyList(), emptyList()), Session(2, emptyList(), emptyList(), emptyList()))))
        // Assigning routine 7 under this member's id is what puts sessions 1 and 2 into the
        // member's plan.
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSessionLoggedDoneShowsInTheProgressAndThePlan() {
        val viewModel = GlobalContext.get().get<HistoryViewModel>()
        viewModel.getUserExerciseHistory(1, 1)
        assertEquals(listOf(1, 2), await(viewModel.sessionResponse).sessions.map { it.numberSession })
        // Nothing is logged yet, so progress starts at 0.
        assertEquals(0, await(viewModel.progressSession))

        // This call takes no session argument, so it acts on the session loaded above; the order
        // of these two calls matters.
        viewModel.insertSatisfactionLevel(false, Satisfaction.FINE.id)
        await(viewModel.finishRoutineSessionResponse)
        assertEquals(Satisfaction.FINE.id, backend.training.finished.single().idSatisfaction)

        viewModel.getUserExerciseHistory(1, 1)
        // The test polls until progress reaches 50, one of two sessions done. await would not work
        // here because progressSession still holds 0 from the first load and would answer at once.
        waitFor { viewModel.progressSession.value == 50 }
        assertNotNull(viewModel.routineSession!!.sessions[0].dateCompleted)
        assertNull(viewModel.routineSession!!.sessions[1].dateCompleted)

        val plan = GlobalContext.get().get<SessionsTrainingViewModel>()
        var resume: SessionResume? = null
        plan.sessionsResumeLiveData.observeForever { resume = it }
        plan.sessionRequest()
        waitFor { resume != null }
        // Pairs each session number with its state: the session logged done is expected at state 0
        // and the untouched one at 1.
        assertEquals(listOf(1 to 0, 2 to 1), resume!!.memberWorkoutSessions.map { it.numberSession to it.sessionState })
    }

    @Test
    fun aSessionNotInThePlanIsAnError() {
        val viewModel = GlobalContext.get().get<HistoryViewModel>()
        viewModel.getUserExerciseHistory(9, 1)
        // Arguments (9, 1) fall outside the two-session plan, so resultError must receive a value.
        assertNotNull(await(viewModel.resultError))
        assertNull(viewModel.routineSession)
    }

    /**
     * Returns the first value observed, which may be one the LiveData held before this call, so
     * the first load's answers are read without a reset.
     */
    private fun <T> await(data: LiveData<T>): T {
        // NONE marks "no value yet", so a LiveData that delivers null still ends the wait.
        var value: Any? = NONE
        data.observeForever { value = it }
        waitFor { value !== NONE }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * Checks condition up to 200 times, idling the main looper and sleeping 25 ms between tries,
     * then fails after about five seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    private companion object {
        val NONE = Any()
    }
}
