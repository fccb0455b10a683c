package app.diary.legacy

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * J05 (legacy diary): the training card's resume with no workout assigned (the backend's not-found, not the 1001
 * that falls back to the v2 resume) is an error state.
 */
@RunWith(RobolectricTestRunner::class)
class RequestTrainingPlanDataCoroutineTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun noWorkoutAssignedIsAnError() = runBlocking {
        val training = WorkoutResumeViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        training.requestTrainingPlanData()
        assertSame(WorkoutResumeViewModel.WorkoutResumeState.WorkoutResumeError, training.resumeState.value)
    }
}
