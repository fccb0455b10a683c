/*
 * Checks that ConfirmDialog hands back, on OK, the time as its pickers left it. The dialog opens
 * on 0, 1, 5. Tapping the node reading 2 and then OK should confirm 0, 2, 5 exactly once: only the
 * column that held 1 moves.
 */
package levelresult

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import melrotec.FullTime
import melrotec.Time
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.RegisterComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfirmDialogTest {
    @After fun stopAppKoin() = stopKoin()

    /**
     * Order 0 makes this rule wrap the compose rule, so RegisterComponentActivity is in place
     * before the compose rule starts.
     */
    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun okReturnsTheTimeWithTheColumnThePickerChanged() {
        val confirmed = mutableListOf<Time>()
        compose.setContent {
            ConfirmDialog(
                show = true, title = "Rest", color = Color.Red, time = FullTime(0, 1, 5),
                onDismiss = {}, onClickConfirm = { confirmed += it }
            )
        }

        // This tap is expected to change the column's 1 to 2 without confirming anything yet.
        compose.onNodeWithText("2").performClick()
        compose.onNodeWithText("OK").performClick()

        assertEquals(listOf<Time>(FullTime(0, 2, 5)), confirmed)
    }
}
