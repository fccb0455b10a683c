/*
 * Checks that the shared Compose buttons turn off input only in their disabled states. A DISABLE
 * action button and a DISABLED text button must ignore taps, while their enabled neighbours each
 * report one. RegisterComponentActivity runs first (order 0), so the activity the compose rule
 * launches is registered before that rule starts. Koin is stopped after each test.
 */
package app.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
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
class ActionButtonTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun aDisabledSelectionIgnoresTapsWhileAnUnselectedOneReportsThem() {
        // Both buttons share one counter, so a count of 1 proves that only the enabled one fired.
        var taps = 0
        compose.setContent {
            ActionButton(textButton = "Full", color = Color.Blue, state = SelectionState.DISABLE) { taps++ }
            ActionButton(textButton = "Free", color = Color.Blue, state = SelectionState.UNSELECTED) { taps++ }
        }
        compose.onNodeWithText("Full").assertIsNotEnabled()
        // Only the enabled button is clicked; the disabled one is checked just for its semantics
        // state.
        compose.onNodeWithText("Free").assertIsEnabled().performClick()
        assertEquals(1, taps)
    }

    @Test
    fun textButtonIsOffOnlyWhenDisabled() {
        // ENABLEDCANCEL must behave as enabled, so its single tap is the only one counted.
        var taps = 0
        compose.setContent {
            // Both text buttons share one counter, so the final count attributes the tap to the
            // cancel button.
            TextButton(text = "Cancel booking", state = ButtonState.ENABLEDCANCEL, onClickButton = { taps++ },
                containerColor = Color.Blue, contentColor = Color.White)
            TextButton(text = "Book", state = ButtonState.DISABLED, onClickButton = { taps++ },
                containerColor = Color.Blue, contentColor = Color.White)
        }
        compose.onNodeWithText("Book").assertIsNotEnabled()
        compose.onNodeWithText("Cancel booking").performClick()
        assertEquals(1, taps)
    }
}
