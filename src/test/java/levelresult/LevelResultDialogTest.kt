/*
 * Checks what LevelResultDialog shows from an ErrorScreenState and that hiding it removes it. The
 * visible flag is Compose state, so setting it to false recomposes the dialog away. A tap on the
 * primary text should run onPrimary once.
 */
package levelresult

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.RegisterComponentActivity
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LevelResultDialogTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun showsOnlyTheButtonsGivenAndNothingWhenHidden() {
        var retried = 0
        // Held as state outside setContent, so the test can flip it after the first composition.
        val visible = mutableStateOf(true)
        // A secondary text is given with no secondary action; only the primary tap is counted.
        val state = ErrorScreenState(
            title = "Oops", body = "It did not go well", primaryText = "Try again", onPrimary = { retried++ },
            secondaryText = "Close"
        )
        compose.setContent { LevelResultDialog(isVisible = visible.value, dialogScreenConfig = state, type = LevelResultScreen.ERROR) }

        // The body and both button texts are expected on screen while the dialog is visible.
        compose.onNodeWithText("It did not go well").assertExists()
        compose.onNodeWithText("Close").assertExists()
        compose.onNodeWithText("Try again").performClick()
        assertEquals(1, retried)

        visible.value = false
        // Zero matches for the body text means nothing of the dialog remains after hiding.
        compose.onAllNodesWithText("It did not go well").assertCountEquals(0)
    }
}
