/*
 * Tests that a web-scheduled activity is cancelled only through the web action, using
 * ExternalActivityViewModel from Koin against BackendStandIn. setUp signs the member in and keeps
 * the id that signInMember returns, and the test adds a web task for that member. It then calls
 * cancelExternalActivity twice and reads cancelledStateFlow after each call.
 */
package app.externalactivity

import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.SheduleTaskInfo
import com.zalnerix.common.entities.api.onboarding.SheduleTaskStaff
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * External activities against the backend stand-in, through the view model App's Koin gives
 * the screen: see one and cancel it (the screen itself: NavExternalActivitiesTest).
 */
@RunWith(RobolectricTestRunner::class)
class ExternalActivityTest {

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        // backend.start()'s result goes to signInMember, and the returned member id is used for
        // the task and for both cancel calls.
        idMember = signInMember(backend.start())
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Only the activity name varies between tasks; the time, staff and the rest stay fixed.
     */
    private fun task(name: String) = GetSheduleTask(
        "2026-12-21T18:00:00Z", 2, null, SheduleTaskStaff("Sam", "Coach"), SheduleTaskInfo(name, "Outdoor"), null
    )

    @Test
    fun webActivityIsCancelledOnItsOwnEndpoint() {
        // web = true stores the task as a web activity and returns the id that the cancel calls
        // use.
        val id = backend.taskService.addScheduleTask(idMember, task("Online yoga"), web = true)
        val viewModel = GlobalContext.get().get<ExternalActivityViewModel>()

        // as a plain activity the service refuses it
        runBlocking { viewModel.cancelExternalActivity(DiaryActivityActions.SERVICE.id, id, idMember) }
        assertFalse(viewModel.cancelledStateFlow.value)
        // runBlocking waits for the cancel call to finish, so the flow value can be read right
        // after it.
        runBlocking { viewModel.cancelExternalActivity(DiaryActivityActions.ACTIVITY_TO_WEB.id, id, idMember) }
        assertTrue(viewModel.cancelledStateFlow.value)
    }
}
