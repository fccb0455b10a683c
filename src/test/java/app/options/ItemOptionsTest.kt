/*
 * Renders ItemOptions in Compose on a white background with its delete option turned off, and
 * requires the Delete label's contrast against what is drawn behind it to be at least 3. NATIVE
 * graphics mode makes Robolectric draw real pixels, which a contrast measurement needs. Koin is
 * stopped after each test.
 */
package app.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity
import testing.labelContrast

/** The weighing history's options sheet (white, as WeightHistoryScreen lays it) for a weighing it may not delete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemOptionsTest {
    @After fun stopAppKoin() = stopKoin()

    /**
     * JUnit applies the rule at order 0 outside the one at order 1, so RegisterComponentActivity's
     * setup is in place before the compose rule launches its activity.
     */
    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun anOptionTurnedOffKeepsItsLabelReadable() {
        compose.setContent {
            Box(Modifier.background(Color.White)) {
                // SHOW_DETAILS is on and DELETE is off; the click handler is empty because only
                // the drawing is checked.
                ItemOptions(mapOf(ItemAction.SHOW_DETAILS to true, ItemAction.DELETE to false)) {}
            }
        }
        val contrast = compose.onNodeWithText("Delete").labelContrast()
        assertTrue("label contrast $contrast", contrast >= 3f)
    }
}
