package app.workout.ui2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import melrotec.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults

/**
 * The exercise's rest screen over App's Koin TimeControlViewModel: once the view model's rest has
 * counted down to zero and reset, the screen closes by itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theEndOfTheRestClosesTheScreen() {
        var closed = 0
        compose.setContent { TimerScreen(restTime = Duration(0, 0, 1), onClose = { closed++ }) }
        compose.onNodeWithText("Start").performClick()
        waitForText("SKIP")
        compose.onNodeWithText("SKIP").performClick()
        waitForText("00:00:01")
        // the view model resets the ended rest on the main looper
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); closed == 1 }
    }
}
