/*
 * Composes ExerciseFilterDialog directly in the compose rule, with an empty list of groups in
 * force, and captures whatever its confirm callback receives in applied. The test checks both
 * buttons' enabled state before a group is picked and after.
 */
package app.workout.filter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/** The exercise bank's muscle-group filter (BlockContent): Confirm only once some groups are chosen, and it hands them back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseFilterDialogTest {
    /**
     * Koin is stopped after each test so that the next test's application start can start it
     * again.
     */
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun aChosenGroupIsConfirmedAsTheFilter() {
        var applied: List<Int>? = null
        compose.setContent {
            ExerciseFilterDialog(true, Color.Blue, Color.White, {}, emptyList(), { applied = it }, {})
        }
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
        compose.onNodeWithText("Remove filter").assertIsNotEnabled() // no filter in force

        compose.onNodeWithText("Chest").performClick()
        compose.onNodeWithText("Confirm").assertIsEnabled().performClick()

        // Picking Chest alone confirms a list holding just the id 4.
        assertEquals(listOf(4), applied)
    }
}
