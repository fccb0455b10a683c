package legacy.chat.viewmodels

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
import testing.MEMBER
import testing.signInMember
import java.util.concurrent.TimeUnit

/**
 * The legacy chat list's room poll (MyChatFragment starts it on onStart and stops it on onDestroy):
 * the member's waiting call is read every 10 seconds until stopPolling, and again after startPolling.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyTimerGetVideoCallViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    @Test
    fun stopPollingStopsReadingTheWaitingCallUntilStartedAgain() {
        backend.videoCalls.call(MEMBER, "R1", "Coach One")
        val viewModel = LegacyTimerGetVideoCallViewModel(GlobalContext.get().get())
        until { viewModel.roomActive.value?.idRoom == "R1" }

        viewModel.stopPolling()
        backend.videoCalls.call(MEMBER, "R2", "Coach Two")
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals("R1", viewModel.roomActive.value?.idRoom)
        assertEquals(0, viewModel.pollingState.value)

        viewModel.startPolling()
        assertEquals(1, viewModel.pollingState.value)
        until { viewModel.roomActive.value?.idRoom == "R2" }
    }
}
