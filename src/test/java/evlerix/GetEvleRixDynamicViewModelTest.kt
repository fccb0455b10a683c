/*
 * Checks that requesting the dynamic QR with an expired session ends in the error state with no
 * QR. requestedState() fetches the view model from Koin, fires the request and polls its UI state
 * until loading ends.
 */
package evlerix

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.signedInMember

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GetEvleRixDynamicViewModelTest {

    private lateinit var backend: BackendStandIn

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun requestedState(): EvleRixDynamicUiState {
        val viewModel = GlobalContext.get().get<BaseEvleRixViewModel>()
        viewModel.requestQrDynamic()
        assertTrue(viewModel.getUiState().value.loading)
        // Polls for at most 10 seconds, running the main looper's queued work and sleeping 20 ms
        // each round. On timeout it returns the state as it is, whether still loading or not.
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.getUiState().value.loading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.getUiState().value
    }

    @Test
    fun anExpiredSessionShowsTheErrorAndNoQr() {
        backend = signedInMember()
        // Replaces the signed-in member's token with "expired" before the request is made.
        app.prefs.LoginPreferences(org.robolectric.RuntimeEnvironment.getApplication()).saveAccessToken("expired")
        val state = requestedState()
        assertTrue(state.showError)
        assertNull(state.qr)
    }
}
