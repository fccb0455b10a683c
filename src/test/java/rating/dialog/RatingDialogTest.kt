/*
 * Checks which ratings RatingDialog sends through its first button and that the second button
 * sends none. Send is tapped before any star, then again after two star taps, and Skip is tapped
 * once.
 */
package rating.dialog

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class RatingDialogTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun sendsTheStarTappedLastAndSkipSendsNothing() {
        val sent = mutableListOf<Int>()
        var skipped = 0
        compose.setContent {
            RatingDialog(
                shouldShow = true,
                dialogConfig = DialogRatingBarConfig(
                    title = "How was the class?", subtitle = "Spinning", descriptionText = "Rate it",
                    onClickButton1 = { sent += it }, onClickButton2 = { skipped++ }, onClickClose = {}
                ),
                primaryColor = Color.Blue,
                buttonTextColor = Color.White
            )
        }
        // Sending before any star is chosen is expected to send 0.
        compose.onNodeWithText("Send").performClick()
        // Stars are found by their "star" content description and indexed from 0, so index 4 is
        // the fifth star.
        compose.onAllNodesWithContentDescription("star")[4].performClick()
        // The later tap on index 2 replaces the earlier choice, so the next Send carries 3, not 5.
        compose.onAllNodesWithContentDescription("star")[2].performClick()
        compose.onNodeWithText("Send").performClick()
        // Skip goes to onClickButton2 and adds nothing to sent.
        compose.onNodeWithText("Skip").performClick()

        assertEquals(listOf(0, 3), sent)
        assertEquals(1, skipped)
    }
}
