package trainingsession.addreplace

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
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

/** J12: the member's training plan, the assigned routine with its sessions, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionsTrainingViewModelTest {

    private val backend = BackendStandIn()
    private var memberId = 0

    @Before
    fun setUp() {
        memberId = backend.start().let { signInMember(it) }
        val strength = backend.training.addObjective(1, "Gain strength")
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Strength in 8 weeks", null, null,
            listOf(Session(1, emptyList(), emptyList(), emptyList()), Session(2, emptyList(), emptyList(), emptyList()))))
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Review (rv6c): the plan's header pictures are the routine's, as home's training card has them (goal picture, background). */
    @Test
    fun thePlanCarriesTheRoutinesGoalPictureAndBackground() {
        val cardio = backend.training.addObjective(2, "Lose weight")
        backend.training.addRoutine(cardio, "Cardio", RoutineSession(8, "Cardio in 4 weeks", "goal.png", "background.png",
            listOf(Session(1, emptyList(), emptyList(), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 8)

        val resume = request(GlobalContext.get().get<SessionsTrainingViewModel>())!!.memberWorkoutResume
        assertEquals("goal.png" to "background.png", resume.urlImageGoal to resume.urlImageGoalBackground)
    }

    private fun request(viewModel: SessionsTrainingViewModel): SessionResume? {
        var answered = false
        var resume: SessionResume? = null
        viewModel.sessionsResumeLiveData.observeForever { answered = true; resume = it }
        viewModel.sessionRequest()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (answered) return resume
            Thread.sleep(25)
        }
        throw AssertionError("the plan never loaded")
    }
}
